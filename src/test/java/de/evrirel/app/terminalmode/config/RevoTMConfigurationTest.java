/*
 * Checks the display variants that RevoTMConfiguration fills, its sample-rate flag and the text of
 * its toString.
 */
package de.evrirel.app.terminalmode.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.evrirel.app.terminalmode.revo.RevoTMConfiguration;

import org.junit.Test;

public class RevoTMConfigurationTest {

	@Test
	public void hasDisplayVariants3And5Only() {
		// Built with null access and coding; the variant table is read straight from the protected
		// field, which is in reach from this package.
		RevoTMConfiguration config = new RevoTMConfiguration(null, null);
		VariantDisplayConfiguration v3 = config.variants[3];
		assertEquals(1280, v3.displayRes_X);
		assertEquals(1115, v3.windowRes_AA_X);
		assertEquals(150, v3.offsetX_leftHand);
		assertEquals(192, v3.phyDisplay_width);
		VariantDisplayConfiguration v5 = config.variants[5];
		assertEquals(1540, v5.displayRes_X);
		assertEquals(1540, v5.windowRes_CP_X);
		assertEquals(0, v5.offsetX_leftHand);
		assertEquals(235, v5.phyDisplay_width);
		for (int i = 0; i < config.variants.length; i++) {
			if (i != 3 && i != 5) {
				assertNull(config.variants[i]);
			}
		}
		assertFalse(config.isSetSampleRateRequired());

		String text = config.toString();
		// The base toString lists only non-null variants in index order, the first without a
		// separator, so variant 3 comes right after the base prefix and variant 5 follows after a
		// comma.
		assertTrue(text, text.startsWith("RevoTMConfiguration [isSetSampleRateRequired()=false,"
				+ "AbstractTerminalModeConfiguration [variants=3=VariantDisplayConfiguration [offsetX_leftHand=150,"));
		assertTrue(text, text.indexOf(",5=VariantDisplayConfiguration [offsetX_leftHand=0,") > 0);
	}
}
