package de.evrirel.app.terminalmode.config;

import de.evrirel.atip.base.IFrameworkAccess;

/**
 * Base of the terminal-mode configurations: the display configuration of each display variant.
 */
public abstract class AbstractTerminalModeConfiguration {

	protected final IFrameworkAccess access;

	protected final ITerminalModeCoding coding;

	/** display configuration by display variant; null for a variant not supported */
	protected final VariantDisplayConfiguration[] variants = new VariantDisplayConfiguration[6];

	public AbstractTerminalModeConfiguration(IFrameworkAccess access, ITerminalModeCoding coding) {
		this.access = access;
		this.coding = coding;
	}

	/** The head unit sets the audio sample rate itself; a configuration that needs it set says so. */
	public boolean isSetSampleRateRequired() {
		return false;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("AbstractTerminalModeConfiguration [variants=");
		String separator = "";
		for (int i = 0; i < variants.length; i++) {
			if (variants[i] != null) {
				buffer.append(separator).append(i).append("=").append(variants[i]);
				separator = ",";
			}
		}
		buffer.append("]");
		return buffer.toString();
	}
}
