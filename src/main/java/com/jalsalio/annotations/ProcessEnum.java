/*
 * Lists the processes a module may run in, each paired with a fixed name-suffix string returned by
 * getProcessNameSuffix.
 */
package com.jalsalio.annotations;

/**
 * 将module划分为那些进程使用
 */
public enum ProcessEnum {

    /**
     * 主进程
     */
    MAIN(".machine"),

    FACE(":face"),

    /**
     * 守护进程
     */
    DAEMON(":daemon");


    private String processNameSuffix;

    ProcessEnum(String processNameSuffix) {
        this.processNameSuffix = processNameSuffix;
    }

    public String getProcessNameSuffix() {
        return processNameSuffix;
    }
}
