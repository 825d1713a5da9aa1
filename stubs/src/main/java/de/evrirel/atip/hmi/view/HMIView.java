// Stand-in for the HMI framework's view: type only.
package de.evrirel.atip.hmi.view;

public interface HMIView {
}
