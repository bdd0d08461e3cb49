/*
 * Person subclass that overrides each method with a stub; only name() carries its own Description.
 */
package com.jalsalio.annotations.test;

public class Child extends Person {

    @Description("I am Child method annotation")
    @Override
    public String name() {
        return null;
    }

    @Override
    public void sing() {

    }

    @Override
    public int age() {
        return 0;
    }


}
