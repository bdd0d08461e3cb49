package com.jalsalio.log.command;

/**
 * 系统指令
 */
public interface ICommand {
    /**
     * 执行命令
     * @param cmd
     */
    void executeCmd(String cmd, String... params);

    /**
     * 执行命令，直接返回结果
     * @param cmd
     */
    String executeCmdWithCommunication(String cmd);
}
