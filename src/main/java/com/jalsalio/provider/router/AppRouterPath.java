package com.jalsalio.provider.router;

/**
 * Variable 可变类
 * InVariable 不可变
 */
public class AppRouterPath {



    /**
     * 可变参数的路由映射
     */
    public static class Variable {
    }

    /**
     * InVariable 为不可变参数
     */
    public static class InVariable {

    }

}
