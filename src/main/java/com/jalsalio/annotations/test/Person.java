package com.jalsalio.annotations.test;

@Description("I am Person class annotation")
public class Person {

    @Deprecated
    public void sing() {

    }

    /**
     * Method annotations do not pass to overrides, so Child.name() needs its own.
     */
    @Description("I am Person method annotation")
    public String name() {
        return null;
    }

    public int age() {
        return 0;
    }



}
