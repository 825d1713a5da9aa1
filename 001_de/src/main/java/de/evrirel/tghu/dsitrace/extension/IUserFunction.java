package de.evrirel.tghu.dsitrace.extension;

/**
 * A user function that is executed with a command string.
 */
public interface IUserFunction {

  /**
   * Execute this user function with the specified command.
   * @param command the command string
   * @throws Exception in case of execution error
   */
  void execute(String command) throws Exception;
  
}
