package com.jalsalio.annotations.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The command prints the annotations it reads on Child (Person's class one inherited) and three selects. */
public class MyClassTest {

    @Test
    public void mainPrintsAnnotationsAndSelects() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            MyClass.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals(String.join(System.lineSeparator(),
                "=======parseAnn======",
                "I am Person class annotation",
                "I am Child method annotation",
                "=======另外一种解析方法======",
                "I am Child method annotation",
                "select * from user where 1=1 and id=10",
                "select * from user where 1=1 and user_name=\"bunny\"",
                "select * from user where 1=1 and email=\"user@mail.example\"", ""), out.toString("UTF-8"));
    }
}
