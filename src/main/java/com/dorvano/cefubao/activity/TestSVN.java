/*
 * Prints two greetings to standard output with no newline between or after them.
 */
package com.dorvano.cefubao.activity;

public class TestSVN {

    public void show(){
        System.out.print("Hello World!");
        System.out.print("Hello World2!");

    }
}
