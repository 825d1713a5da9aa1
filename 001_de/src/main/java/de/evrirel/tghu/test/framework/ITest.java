package de.evrirel.tghu.test.framework;

/**
 * <P>
 * Ein Test, den das AutoTestFramework ueber einen AutoTestObserver ausfuehrt.
 * 
 */
public interface ITest
{
	/**
	 * Runs the test; it calls aTstObs.cancelTest() when it is done.
	 */
	public void run(AutoTestObserver aTstObs) throws InterruptedException;

	/**
	 * Stops the test, its time is over.
	 */
	public void cancel();

	public int getResult();

	/**
	 * Hands the test an object of the HMI it needs.
	 */
	public void setObject(Object obj);
}
