/*
 * Holds 83 independent named float points, one android.graphics.PointF per field, grouped by name
 * prefix into contour, left and right eye and eyebrow, mouth and nose sets. Each field has exactly
 * one getter and one setter, and those 166 methods are the only members besides the fields; no
 * method reads or writes more than its own field. Data enters only through setters and leaves only
 * through getters, with no required call order, no validation and no derived values. Every field
 * starts as null, so a point that was never set reads back as null.
 */
package com.mideto.facepp.bean;

import android.graphics.PointF;

/**
 * A plain mutable holder that keeps no copies of its points: each setter stores the exact PointF
 * instance passed in, and each getter hands that same instance back. A caller that mutates a
 * returned PointF therefore changes what every later getter call on this object reports. Passing
 * one PointF to two setters makes those two fields alias each other, so moving one moves both. The
 * class has no synchronization, so concurrent writers and readers need outside coordination.
 */
public class Landmark {
    /**
     * A chin point plus nine numbered points per side; the suffix numbers are only distinct names
     * here, and nothing in this class orders them, checks that all are present, or relates a left
     * point to the right one with the same number.
     */
    private PointF contour_chin;
    private PointF contour_left1;
    private PointF contour_left2;
    private PointF contour_left3;
    private PointF contour_left4;
    private PointF contour_left5;
    private PointF contour_left6;
    private PointF contour_left7;
    private PointF contour_left8;
    private PointF contour_left9;
    private PointF contour_right1;
    private PointF contour_right2;
    private PointF contour_right3;
    private PointF contour_right4;
    private PointF contour_right5;
    private PointF contour_right6;
    private PointF contour_right7;
    private PointF contour_right8;
    private PointF contour_right9;
    /**
     * Ten points for the left eye. Center and pupil are separate fields with separate accessors,
     * so setting one never fills in the other, and the corners and quarters carry no geometric
     * checks between them.
     */
    private PointF left_eye_bottom;
    private PointF left_eye_center;
    private PointF left_eye_left_corner;
    private PointF left_eye_lower_left_quarter;
    private PointF left_eye_lower_right_quarter;
    private PointF left_eye_pupil;
    private PointF left_eye_right_corner;
    private PointF left_eye_top;
    private PointF left_eye_upper_left_quarter;
    private PointF left_eye_upper_right_quarter;
    /**
     * Eight left eyebrow points: two corners, an upper and a lower middle, and four quarters; each
     * stays null until its own setter runs.
     */
    private PointF left_eyebrow_left_corner;
    private PointF left_eyebrow_lower_left_quarter;
    private PointF left_eyebrow_lower_middle;
    private PointF left_eyebrow_lower_right_quarter;
    private PointF left_eyebrow_right_corner;
    private PointF left_eyebrow_upper_left_quarter;
    private PointF left_eyebrow_upper_middle;
    private PointF left_eyebrow_upper_right_quarter;
    /**
     * Eighteen mouth points. Field order here differs from accessor order: mouth_upper_lip_bottom
     * is declared among these fields, but its getter and setter are the last pair in the class, so
     * search by name rather than by position when editing.
     */
    private PointF mouth_left_corner;
    private PointF mouth_lower_lip_bottom;
    private PointF mouth_lower_lip_left_contour1;
    private PointF mouth_lower_lip_left_contour2;
    private PointF mouth_lower_lip_left_contour3;
    private PointF mouth_lower_lip_right_contour1;
    private PointF mouth_lower_lip_right_contour2;
    private PointF mouth_lower_lip_right_contour3;
    private PointF mouth_lower_lip_top;
    private PointF mouth_right_corner;
    private PointF mouth_upper_lip_bottom;
    private PointF mouth_upper_lip_left_contour1;
    private PointF mouth_upper_lip_left_contour2;
    private PointF mouth_upper_lip_left_contour3;
    private PointF mouth_upper_lip_right_contour1;
    private PointF mouth_upper_lip_right_contour2;
    private PointF mouth_upper_lip_right_contour3;
    private PointF mouth_upper_lip_top;
    /**
     * Ten nose points: three numbered contour points per side, a lower middle contour point, the
     * left and right points and the tip.
     */
    private PointF nose_contour_left1;
    private PointF nose_contour_left2;
    private PointF nose_contour_left3;
    private PointF nose_contour_lower_middle;
    private PointF nose_contour_right1;
    private PointF nose_contour_right2;
    private PointF nose_contour_right3;
    private PointF nose_left;
    private PointF nose_right;
    private PointF nose_tip;
    /**
     * Right eye set, mirroring the left eye's ten names one for one; nothing couples the two sets,
     * so a caller that fills only one side leaves the other side's ten fields null.
     */
    private PointF right_eye_bottom;
    private PointF right_eye_center;
    private PointF right_eye_left_corner;
    private PointF right_eye_lower_left_quarter;
    private PointF right_eye_lower_right_quarter;
    private PointF right_eye_pupil;
    private PointF right_eye_right_corner;
    private PointF right_eye_top;
    private PointF right_eye_upper_left_quarter;
    private PointF right_eye_upper_right_quarter;
    /**
     * Right eyebrow set, the same eight names as the left eyebrow, held independently of it.
     */
    private PointF right_eyebrow_left_corner;
    private PointF right_eyebrow_lower_left_quarter;
    private PointF right_eyebrow_lower_middle;
    private PointF right_eyebrow_lower_right_quarter;
    private PointF right_eyebrow_right_corner;
    private PointF right_eyebrow_upper_left_quarter;
    private PointF right_eyebrow_upper_middle;
    private PointF right_eyebrow_upper_right_quarter;

    /**
     * Every getter in this class has this shape: it returns the field's current reference, which
     * is null if the matching setter was never called or was last called with null. No default
     * point such as the origin is substituted, so callers that draw or measure must check for null
     * first.
     */
    public PointF getContour_chin() {
        return contour_chin;
    }

    /**
     * Every setter in this class has this shape: it replaces the field with the given reference,
     * accepting null and any coordinates, including negative or NaN values, without a check, and a
     * second call simply overwrites the first. Example: setContour_chin(p) with p at (100.0,
     * 240.0), then p.set(110f, 240f), makes getContour_chin() report x as 110.0, because the
     * object itself is stored, not its values.
     */
    public void setContour_chin(PointF pointF) {
        contour_chin = pointF;
    }

    /**
     * Left contour accessors run 1 through 9 as separate methods rather than an indexed list, so
     * code that walks the contour must call all nine getters in order itself, and any of them may
     * return null.
     */
    public PointF getContour_left1() {
        return contour_left1;
    }

    public void setContour_left1(PointF pointF) {
        contour_left1 = pointF;
    }

    public PointF getContour_left2() {
        return contour_left2;
    }

    public void setContour_left2(PointF pointF) {
        contour_left2 = pointF;
    }

    public PointF getContour_left3() {
        return contour_left3;
    }

    public void setContour_left3(PointF pointF) {
        contour_left3 = pointF;
    }

    public PointF getContour_left4() {
        return contour_left4;
    }

    public void setContour_left4(PointF pointF) {
        contour_left4 = pointF;
    }

    public PointF getContour_left5() {
        return contour_left5;
    }

    public void setContour_left5(PointF pointF) {
        contour_left5 = pointF;
    }

    public PointF getContour_left6() {
        return contour_left6;
    }

    public void setContour_left6(PointF pointF) {
        contour_left6 = pointF;
    }

    public PointF getContour_left7() {
        return contour_left7;
    }

    public void setContour_left7(PointF pointF) {
        contour_left7 = pointF;
    }

    public PointF getContour_left8() {
        return contour_left8;
    }

    public void setContour_left8(PointF pointF) {
        contour_left8 = pointF;
    }

    public PointF getContour_left9() {
        return contour_left9;
    }

    /**
     * Last of the left contour pairs; there is no tenth field, so a source with more than nine
     * points per side has nowhere to store the rest in this class.
     */
    public void setContour_left9(PointF pointF) {
        contour_left9 = pointF;
    }

    /**
     * Right contour accessors, 1 through 9, built the same way as the left ones; no accessor
     * returns a whole side at once.
     */
    public PointF getContour_right1() {
        return contour_right1;
    }

    public void setContour_right1(PointF pointF) {
        contour_right1 = pointF;
    }

    public PointF getContour_right2() {
        return contour_right2;
    }

    public void setContour_right2(PointF pointF) {
        contour_right2 = pointF;
    }

    public PointF getContour_right3() {
        return contour_right3;
    }

    public void setContour_right3(PointF pointF) {
        contour_right3 = pointF;
    }

    public PointF getContour_right4() {
        return contour_right4;
    }

    public void setContour_right4(PointF pointF) {
        contour_right4 = pointF;
    }

    public PointF getContour_right5() {
        return contour_right5;
    }

    public void setContour_right5(PointF pointF) {
        contour_right5 = pointF;
    }

    public PointF getContour_right6() {
        return contour_right6;
    }

    public void setContour_right6(PointF pointF) {
        contour_right6 = pointF;
    }

    public PointF getContour_right7() {
        return contour_right7;
    }

    public void setContour_right7(PointF pointF) {
        contour_right7 = pointF;
    }

    public PointF getContour_right8() {
        return contour_right8;
    }

    public void setContour_right8(PointF pointF) {
        contour_right8 = pointF;
    }

    public PointF getContour_right9() {
        return contour_right9;
    }

    public void setContour_right9(PointF pointF) {
        contour_right9 = pointF;
    }

    /**
     * Left eye accessors start here, ten pairs in the same alphabetical order as the left eye
     * fields.
     */
    public PointF getLeft_eye_bottom() {
        return left_eye_bottom;
    }

    public void setLeft_eye_bottom(PointF pointF) {
        left_eye_bottom = pointF;
    }

    public PointF getLeft_eye_center() {
        return left_eye_center;
    }

    public void setLeft_eye_center(PointF pointF) {
        left_eye_center = pointF;
    }

    public PointF getLeft_eye_left_corner() {
        return left_eye_left_corner;
    }

    public void setLeft_eye_left_corner(PointF pointF) {
        left_eye_left_corner = pointF;
    }

    public PointF getLeft_eye_lower_left_quarter() {
        return left_eye_lower_left_quarter;
    }

    public void setLeft_eye_lower_left_quarter(PointF pointF) {
        left_eye_lower_left_quarter = pointF;
    }

    public PointF getLeft_eye_lower_right_quarter() {
        return left_eye_lower_right_quarter;
    }

    public void setLeft_eye_lower_right_quarter(PointF pointF) {
        left_eye_lower_right_quarter = pointF;
    }

    /**
     * The pupil pair is independent of the center pair: storing a pupil point does not update
     * left_eye_center, and reading the center after only the pupil was set still yields null.
     */
    public PointF getLeft_eye_pupil() {
        return left_eye_pupil;
    }

    public void setLeft_eye_pupil(PointF pointF) {
        left_eye_pupil = pointF;
    }

    public PointF getLeft_eye_right_corner() {
        return left_eye_right_corner;
    }

    public void setLeft_eye_right_corner(PointF pointF) {
        left_eye_right_corner = pointF;
    }

    public PointF getLeft_eye_top() {
        return left_eye_top;
    }

    public void setLeft_eye_top(PointF pointF) {
        left_eye_top = pointF;
    }

    public PointF getLeft_eye_upper_left_quarter() {
        return left_eye_upper_left_quarter;
    }

    public void setLeft_eye_upper_left_quarter(PointF pointF) {
        left_eye_upper_left_quarter = pointF;
    }

    public PointF getLeft_eye_upper_right_quarter() {
        return left_eye_upper_right_quarter;
    }

    public void setLeft_eye_upper_right_quarter(PointF pointF) {
        left_eye_upper_right_quarter = pointF;
    }

    /**
     * Left eyebrow accessors, eight pairs; the upper and lower middle points are stored as given,
     * and no midpoint is ever computed from the corners.
     */
    public PointF getLeft_eyebrow_left_corner() {
        return left_eyebrow_left_corner;
    }

    public void setLeft_eyebrow_left_corner(PointF pointF) {
        left_eyebrow_left_corner = pointF;
    }

    public PointF getLeft_eyebrow_lower_left_quarter() {
        return left_eyebrow_lower_left_quarter;
    }

    public void setLeft_eyebrow_lower_left_quarter(PointF pointF) {
        left_eyebrow_lower_left_quarter = pointF;
    }

    public PointF getLeft_eyebrow_lower_middle() {
        return left_eyebrow_lower_middle;
    }

    public void setLeft_eyebrow_lower_middle(PointF pointF) {
        left_eyebrow_lower_middle = pointF;
    }

    public PointF getLeft_eyebrow_lower_right_quarter() {
        return left_eyebrow_lower_right_quarter;
    }

    public void setLeft_eyebrow_lower_right_quarter(PointF pointF) {
        left_eyebrow_lower_right_quarter = pointF;
    }

    public PointF getLeft_eyebrow_right_corner() {
        return left_eyebrow_right_corner;
    }

    public void setLeft_eyebrow_right_corner(PointF pointF) {
        left_eyebrow_right_corner = pointF;
    }

    public PointF getLeft_eyebrow_upper_left_quarter() {
        return left_eyebrow_upper_left_quarter;
    }

    public void setLeft_eyebrow_upper_left_quarter(PointF pointF) {
        left_eyebrow_upper_left_quarter = pointF;
    }

    public PointF getLeft_eyebrow_upper_middle() {
        return left_eyebrow_upper_middle;
    }

    public void setLeft_eyebrow_upper_middle(PointF pointF) {
        left_eyebrow_upper_middle = pointF;
    }

    public PointF getLeft_eyebrow_upper_right_quarter() {
        return left_eyebrow_upper_right_quarter;
    }

    public void setLeft_eyebrow_upper_right_quarter(PointF pointF) {
        left_eyebrow_upper_right_quarter = pointF;
    }

    /**
     * Mouth accessors begin with the corners and lower lip; the lip contour pairs numbered 1 to 3
     * are distinct fields, with no ordering enforced between them.
     */
    public PointF getMouth_left_corner() {
        return mouth_left_corner;
    }

    public void setMouth_left_corner(PointF pointF) {
        mouth_left_corner = pointF;
    }

    public PointF getMouth_lower_lip_bottom() {
        return mouth_lower_lip_bottom;
    }

    public void setMouth_lower_lip_bottom(PointF pointF) {
        mouth_lower_lip_bottom = pointF;
    }

    public PointF getMouth_lower_lip_left_contour1() {
        return mouth_lower_lip_left_contour1;
    }

    public void setMouth_lower_lip_left_contour1(PointF pointF) {
        mouth_lower_lip_left_contour1 = pointF;
    }

    public PointF getMouth_lower_lip_left_contour2() {
        return mouth_lower_lip_left_contour2;
    }

    public void setMouth_lower_lip_left_contour2(PointF pointF) {
        mouth_lower_lip_left_contour2 = pointF;
    }

    public PointF getMouth_lower_lip_left_contour3() {
        return mouth_lower_lip_left_contour3;
    }

    public void setMouth_lower_lip_left_contour3(PointF pointF) {
        mouth_lower_lip_left_contour3 = pointF;
    }

    public PointF getMouth_lower_lip_right_contour1() {
        return mouth_lower_lip_right_contour1;
    }

    public void setMouth_lower_lip_right_contour1(PointF pointF) {
        mouth_lower_lip_right_contour1 = pointF;
    }

    public PointF getMouth_lower_lip_right_contour2() {
        return mouth_lower_lip_right_contour2;
    }

    public void setMouth_lower_lip_right_contour2(PointF pointF) {
        mouth_lower_lip_right_contour2 = pointF;
    }

    public PointF getMouth_lower_lip_right_contour3() {
        return mouth_lower_lip_right_contour3;
    }

    public void setMouth_lower_lip_right_contour3(PointF pointF) {
        mouth_lower_lip_right_contour3 = pointF;
    }

    public PointF getMouth_lower_lip_top() {
        return mouth_lower_lip_top;
    }

    public void setMouth_lower_lip_top(PointF pointF) {
        mouth_lower_lip_top = pointF;
    }

    /**
     * The right corner relates to mouth_left_corner by name only; nothing keeps the two corners
     * ordered by x or checks that both are set.
     */
    public PointF getMouth_right_corner() {
        return mouth_right_corner;
    }

    public void setMouth_right_corner(PointF pointF) {
        mouth_right_corner = pointF;
    }

    /**
     * Upper lip accessors; the upper_lip_bottom pair is not in this run and appears at the end of
     * the class.
     */
    public PointF getMouth_upper_lip_left_contour1() {
        return mouth_upper_lip_left_contour1;
    }

    public void setMouth_upper_lip_left_contour1(PointF pointF) {
        mouth_upper_lip_left_contour1 = pointF;
    }

    public PointF getMouth_upper_lip_left_contour2() {
        return mouth_upper_lip_left_contour2;
    }

    public void setMouth_upper_lip_left_contour2(PointF pointF) {
        mouth_upper_lip_left_contour2 = pointF;
    }

    public PointF getMouth_upper_lip_left_contour3() {
        return mouth_upper_lip_left_contour3;
    }

    public void setMouth_upper_lip_left_contour3(PointF pointF) {
        mouth_upper_lip_left_contour3 = pointF;
    }

    public PointF getMouth_upper_lip_right_contour1() {
        return mouth_upper_lip_right_contour1;
    }

    public void setMouth_upper_lip_right_contour1(PointF pointF) {
        mouth_upper_lip_right_contour1 = pointF;
    }

    public PointF getMouth_upper_lip_right_contour2() {
        return mouth_upper_lip_right_contour2;
    }

    public void setMouth_upper_lip_right_contour2(PointF pointF) {
        mouth_upper_lip_right_contour2 = pointF;
    }

    public PointF getMouth_upper_lip_right_contour3() {
        return mouth_upper_lip_right_contour3;
    }

    public void setMouth_upper_lip_right_contour3(PointF pointF) {
        mouth_upper_lip_right_contour3 = pointF;
    }

    public PointF getMouth_upper_lip_top() {
        return mouth_upper_lip_top;
    }

    public void setMouth_upper_lip_top(PointF pointF) {
        mouth_upper_lip_top = pointF;
    }

    /**
     * Nose accessors: contour points left1 to left3, the lower middle point, then right1 to
     * right3, followed by the left, right and tip pairs.
     */
    public PointF getNose_contour_left1() {
        return nose_contour_left1;
    }

    public void setNose_contour_left1(PointF pointF) {
        nose_contour_left1 = pointF;
    }

    public PointF getNose_contour_left2() {
        return nose_contour_left2;
    }

    public void setNose_contour_left2(PointF pointF) {
        nose_contour_left2 = pointF;
    }

    public PointF getNose_contour_left3() {
        return nose_contour_left3;
    }

    public void setNose_contour_left3(PointF pointF) {
        nose_contour_left3 = pointF;
    }

    public PointF getNose_contour_lower_middle() {
        return nose_contour_lower_middle;
    }

    public void setNose_contour_lower_middle(PointF pointF) {
        nose_contour_lower_middle = pointF;
    }

    public PointF getNose_contour_right1() {
        return nose_contour_right1;
    }

    public void setNose_contour_right1(PointF pointF) {
        nose_contour_right1 = pointF;
    }

    public PointF getNose_contour_right2() {
        return nose_contour_right2;
    }

    public void setNose_contour_right2(PointF pointF) {
        nose_contour_right2 = pointF;
    }

    public PointF getNose_contour_right3() {
        return nose_contour_right3;
    }

    public void setNose_contour_right3(PointF pointF) {
        nose_contour_right3 = pointF;
    }

    public PointF getNose_left() {
        return nose_left;
    }

    public void setNose_left(PointF pointF) {
        nose_left = pointF;
    }

    public PointF getNose_right() {
        return nose_right;
    }

    public void setNose_right(PointF pointF) {
        nose_right = pointF;
    }

    /**
     * Example: after setNose_tip(new PointF(50f, 80f)), getNose_tip() returns that same PointF;
     * calling setNose_tip(null) afterwards makes the getter return null again, since nothing keeps
     * the earlier value.
     */
    public PointF getNose_tip() {
        return nose_tip;
    }

    public void setNose_tip(PointF pointF) {
        nose_tip = pointF;
    }

    /**
     * Right eye accessors, ten pairs named like the left eye ones apart from the prefix; because
     * every field has the same type, calling a left setter where a right one was meant compiles
     * and runs without error, so the name is the only guard.
     */
    public PointF getRight_eye_bottom() {
        return right_eye_bottom;
    }

    public void setRight_eye_bottom(PointF pointF) {
        right_eye_bottom = pointF;
    }

    public PointF getRight_eye_center() {
        return right_eye_center;
    }

    public void setRight_eye_center(PointF pointF) {
        right_eye_center = pointF;
    }

    public PointF getRight_eye_left_corner() {
        return right_eye_left_corner;
    }

    public void setRight_eye_left_corner(PointF pointF) {
        right_eye_left_corner = pointF;
    }

    public PointF getRight_eye_lower_left_quarter() {
        return right_eye_lower_left_quarter;
    }

    public void setRight_eye_lower_left_quarter(PointF pointF) {
        right_eye_lower_left_quarter = pointF;
    }

    public PointF getRight_eye_lower_right_quarter() {
        return right_eye_lower_right_quarter;
    }

    public void setRight_eye_lower_right_quarter(PointF pointF) {
        right_eye_lower_right_quarter = pointF;
    }

    public PointF getRight_eye_pupil() {
        return right_eye_pupil;
    }

    public void setRight_eye_pupil(PointF pointF) {
        right_eye_pupil = pointF;
    }

    public PointF getRight_eye_right_corner() {
        return right_eye_right_corner;
    }

    public void setRight_eye_right_corner(PointF pointF) {
        right_eye_right_corner = pointF;
    }

    public PointF getRight_eye_top() {
        return right_eye_top;
    }

    public void setRight_eye_top(PointF pointF) {
        right_eye_top = pointF;
    }

    public PointF getRight_eye_upper_left_quarter() {
        return right_eye_upper_left_quarter;
    }

    public void setRight_eye_upper_left_quarter(PointF pointF) {
        right_eye_upper_left_quarter = pointF;
    }

    public PointF getRight_eye_upper_right_quarter() {
        return right_eye_upper_right_quarter;
    }

    public void setRight_eye_upper_right_quarter(PointF pointF) {
        right_eye_upper_right_quarter = pointF;
    }

    /**
     * Right eyebrow accessors, eight pairs matching the left eyebrow names.
     */
    public PointF getRight_eyebrow_left_corner() {
        return right_eyebrow_left_corner;
    }

    public void setRight_eyebrow_left_corner(PointF pointF) {
        right_eyebrow_left_corner = pointF;
    }

    public PointF getRight_eyebrow_lower_left_quarter() {
        return right_eyebrow_lower_left_quarter;
    }

    public void setRight_eyebrow_lower_left_quarter(PointF pointF) {
        right_eyebrow_lower_left_quarter = pointF;
    }

    public PointF getRight_eyebrow_lower_middle() {
        return right_eyebrow_lower_middle;
    }

    public void setRight_eyebrow_lower_middle(PointF pointF) {
        right_eyebrow_lower_middle = pointF;
    }

    public PointF getRight_eyebrow_lower_right_quarter() {
        return right_eyebrow_lower_right_quarter;
    }

    public void setRight_eyebrow_lower_right_quarter(PointF pointF) {
        right_eyebrow_lower_right_quarter = pointF;
    }

    public PointF getRight_eyebrow_right_corner() {
        return right_eyebrow_right_corner;
    }

    public void setRight_eyebrow_right_corner(PointF pointF) {
        right_eyebrow_right_corner = pointF;
    }

    public PointF getRight_eyebrow_upper_left_quarter() {
        return right_eyebrow_upper_left_quarter;
    }

    public void setRight_eyebrow_upper_left_quarter(PointF pointF) {
        right_eyebrow_upper_left_quarter = pointF;
    }

    public PointF getRight_eyebrow_upper_middle() {
        return right_eyebrow_upper_middle;
    }

    public void setRight_eyebrow_upper_middle(PointF pointF) {
        right_eyebrow_upper_middle = pointF;
    }

    /**
     * Last of the right eyebrow pairs; the accessors for mouth_upper_lip_bottom follow, outside
     * the mouth grouping used above.
     */
    public PointF getRight_eyebrow_upper_right_quarter() {
        return right_eyebrow_upper_right_quarter;
    }

    public void setRight_eyebrow_upper_right_quarter(PointF pointF) {
        right_eyebrow_upper_right_quarter = pointF;
    }

    /**
     * Getter for the upper lip bottom point, declared last but behaving like every other getter:
     * it returns the stored reference, or null before the setter has run.
     */
    public PointF getMouth_upper_lip_bottom() {
        return mouth_upper_lip_bottom;
    }

    public void setMouth_upper_lip_bottom(PointF mouth_upper_lip_bottom) {
        // The parameter has the field's own name, so the this qualifier is what reaches the field;
        // without it the assignment would write the parameter to itself and the field would stay
        // null.
        this.mouth_upper_lip_bottom = mouth_upper_lip_bottom;
    }
}
