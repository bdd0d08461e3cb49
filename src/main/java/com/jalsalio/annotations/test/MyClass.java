/*
 * Demonstrates reading annotations by reflection. main first runs parseAnn, which looks up Child
 * by name and prints the Description values on the class and on its public methods. It prints them
 * twice: once through isAnnotationPresent and getAnnotation, once by scanning getAnnotations. main
 * then builds three Filter objects, each with one property set, and turns each into a select
 * statement with querySql. querySql takes the table name from Table and adds a condition for each
 * Column-annotated field whose getter returns a usable value.
 */
package com.jalsalio.annotations.test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MyClass {

    public static void main(String[] args) {
        parseAnn();

        Filter filter = new Filter();
        filter.setId(10);  //其他的属性都应该为null

        Filter f1 = new Filter();
        f1.setUserName("bunny");  //其他的属性都应该为null

        Filter f2 = new Filter();
        f2.setEmail("user@mail.example");

        // Each Filter has only one property set, so each query should get one condition after 1=1;
        // for example, filter yields "and <column>=10".
        String sql1 = querySql(filter);

        String sql2 = querySql(f1);

        String sql3 = querySql(f2);

        System.out.println(sql1);
        System.out.println(sql2);
        System.out.println(sql3);
    }

    @Description("I am eyeColor")
    public String eyeColor() {
        return "red";
    }


    public static void sing() {
        new Child().sing();
    }

    /**
     * 解析注解
     */
    private static void parseAnn() {

        System.out.println("=======parseAnn======");

        /*判断Child类上的注解*/
        try {
            Class<?> aClass = Class.forName("com.jalsalio.annotations.test.Child");
            if(aClass.isAnnotationPresent(Description.class)){
                Description annotation = aClass.getAnnotation(Description.class);
                System.out.println(annotation.value());
            }

            /*判断Child中的方法上的注解*/
            Method[] methods = aClass.getMethods();
            // getMethods returns public methods including inherited ones, so those of Person and
            // Object are scanned too; a method Child overrides appears once, with Child's
            // annotations.
            for (Method method : methods) {
                if(method.isAnnotationPresent(Description.class)){
                    Description annotation = method.getAnnotation(Description.class);
                    System.out.println(annotation.value());
                }
            }

            System.out.println("=======另外一种解析方法======");

            for (Method method : methods) {

                /*拿到这个方法上的所有注解*/
                Annotation[] annotations = method.getAnnotations();
                for (Annotation annotation : annotations) {
                    if(annotation instanceof Description){
                        Description description = (Description) annotation;
                        System.out.println(description.value());
                    }
                }
            }



        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注解的简单使用
     *
     * 用注解描述filter对象，然后把filter对象根据注解解析成sql语句
     * */
    private static String querySql(Filter f) {
        StringBuilder s = new StringBuilder();
        Class<? extends Filter> aClass = f.getClass();

        // Without a Table annotation there is no table name, so null is returned and main would
        // print "null".
        if(!aClass.isAnnotationPresent(Table.class)) {
            return null;
        }

        Table t = aClass.getAnnotation(Table.class);
        String tableName = t.value();
        s.append("select * from ");
        s.append(tableName);
        // "1=1" lets every later condition start with " and " without tracking which condition
        // comes first.
        s.append(" where 1=1");

        /*获得所有属性*/
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field field : declaredFields) {
            if(!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column c = field.getAnnotation(Column.class);
            String colmnName = c.value();
            String fieldName = field.getName();
            // Builds the getter name from the field name, e.g. userName becomes getUserName. If
            // that public getter is missing or fails, the stack trace is printed and value stays
            // null, so the field is skipped.
            String methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
            Method m = null;
            Object value = null;
            try {
                m = aClass.getMethod(methodName);
                value = m.invoke(f);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            if(null == value){
                continue;
            }

            // An Integer of 0 counts as unset and adds no condition.
            if(value instanceof Integer && 0 == (int)value){
                continue;
            }
            s.append(" and ");
            s.append(colmnName);
            // String values are wrapped in double quotes, e.g. and <column>="bunny"; Integer
            // values are written bare.
            if(value instanceof String){
                s.append("=");
                s.append('\"');
                s.append(value);
                s.append('\"');
            } else if(value instanceof Integer){
                s.append("=");
                s.append(value);
            }

        }
        return s.toString();
    }
}
