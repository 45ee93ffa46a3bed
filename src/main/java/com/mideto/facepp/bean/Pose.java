/*
 * Groups three Data values named pitch, roll and yaw angle, each with a getter that returns the
 * stored reference and a setter that replaces it without checks; all three start as null.
 */
package com.mideto.facepp.bean;

import com.mideto.skintest.facedetect.bean.Data;

public class Pose {
    private Data pitch_angle;
    private Data roll_angle;
    private Data yaw_angle;

    public Data getPitch_angle() {
        return this.pitch_angle;
    }

    public void setPitch_angle(Data data) {
        this.pitch_angle = data;
    }

    public Data getRoll_angle() {
        return this.roll_angle;
    }

    public void setRoll_angle(Data data) {
        this.roll_angle = data;
    }

    public Data getYaw_angle() {
        return this.yaw_angle;
    }

    public void setYaw_angle(Data data) {
        this.yaw_angle = data;
    }
}
