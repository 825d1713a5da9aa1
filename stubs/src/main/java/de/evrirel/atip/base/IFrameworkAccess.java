// Stand-in for the HMI framework's access point: type only.
package de.evrirel.atip.base;

public interface IFrameworkAccess {
}
