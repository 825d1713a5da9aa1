/*
 * Acts as the DSIKeyPanel service and passes calls on to an optional filtered DSIKeyPanel.
 * Listeners arrive by two routes: setNotification stores DSIKeyPanelListeners per attribute in
 * ListenerLists that sendUpdateKey and sendUpdateEncoder notify, while the tracker from
 * getServiceTracker adds listener services to a Vector read by getDSIListener and
 * sendAsyncException. configure must run before getConfigProperty or getServiceTracker. Interface
 * classes are resolved lazily by name and cached in static fields.
 */
package de.evrirel.tghu.emulator.keypanel;

import de.evrirel.tghu.dsitrace.NullDSIKeyPanelAdapter;
import de.evrirel.tghu.emulator.DSIBaseAdapter;
import de.evrirel.tghu.emulator.DSIListenerTracker;
import de.evrirel.tghu.emulator.EmptyEnumerator;
import de.evrirel.tghu.emulator.ISimulationController;
import de.evrirel.tghu.emulator.ListenerList;

import java.lang.reflect.Method;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import org.dsi.ifc.base.DSIBase;
import org.dsi.ifc.base.DSIListener;
import org.dsi.ifc.base.DSINonFatalException;
import org.dsi.ifc.keypanel.DSIKeyPanel;
import org.dsi.ifc.keypanel.DSIKeyPanelListener;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Zugriffsklasse auf Dienst DSIKeyPanel. Leitet die Methodenaufrufe an einen optionalen gefilterten Dienst weiter.
 */

public class DSIKeyPanelPlayerAdapter extends NullDSIKeyPanelAdapter implements DSIBaseAdapter, DSIKeyPanel {
	
	// Vector mit Listenern, die ueber den Tracker registriert wurden
	protected Vector trackingListenerList;

	// ListenerListen, ueber die events an Listener verschickt werden
	protected ListenerList attrKey_ListenerList;

	protected ListenerList attrEncoder_ListenerList;


	// Instanz-Nummer
	private int instanceId = -1;
	
	// Dienst-Implementierung, auf der die Methodenaufrufe abgearbeitet werden sollen (optional)
	private DSIKeyPanel filteredService;
	
	private ServiceTracker tracker;
	private Dictionary config;

	/**
	 * Filled on first use via classForName, then shared by all instances and by the static
	 * sendAsyncException.
	 */
	static Class dsiKeyPanelClass;
	static Class dsiKeyPanelListenerClass;
	static Class dsiListenerClass;


    /** Leer-Enumerator fuer getDSIListener(Class); */
    protected static Enumeration emptyEnumerator = new EmptyEnumerator("DSIListener Enumerator");

	/**
	 * Reflective handles to the filtered service's setIllumination with a boolean or an int third
	 * parameter; each is null when not found or after its call fails.
	 */
	private Method mSetIlluB;
	private Method mSetIlluI;
	private boolean mSetIlluInitialized = false;

	// Attribute Key (1) und Encoder (2)
	private static short ALL_ATTR[] = {1, 2};

	public DSIKeyPanelPlayerAdapter() {
		super();
		trackingListenerList = new Vector();
		attrKey_ListenerList = new ListenerList(5);
		attrEncoder_ListenerList = new ListenerList(5);
	}
	
	public void configure(int instanceId, DSIBase filteredService, Dictionary properties)
			throws Exception {
		this.config = properties;
		this.instanceId = instanceId;
		// A filtered service that is not a DSIKeyPanel is ignored and does not replace the current
		// one; calls then act only locally.
		if (filteredService != null && filteredService instanceof DSIKeyPanel)
			this.filteredService = (DSIKeyPanel) filteredService;
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.emulator.DSIBaseAdapter#getConfigProperty(java.lang.String)
	 */
	public Object getConfigProperty(String key) {
		return config.get(key);
	}
	
	/* (non-Javadoc)
	 * @see de.evrirel.tghu.emulator.DSIBaseAdapter#getInstanceId()
	 */
	public int getInstanceId() {
		return instanceId;
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.emulator.DSIBaseAdapter#getDeviceName()
	 */
	public String getDeviceName() {
		if (dsiKeyPanelClass == null)
			dsiKeyPanelClass = classForName("org.dsi.ifc.keypanel.DSIKeyPanel"); 
		return dsiKeyPanelClass.getName();
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.emulator.DSIBaseAdapter#hasFilteredService()
	 */
	public boolean hasFilteredService() {
		return (filteredService != null);
	}

	public boolean addDSIListener(DSIListener dsiListener) {
		// Only DSIKeyPanelListener instances are kept; null or any other listener type is rejected
		// with false.
		if (dsiListener != null 
				&& dsiListener instanceof DSIKeyPanelListener ) {
			trackingListenerList.addElement(dsiListener);
			return true;
		} else 
			return false;
	}
	
	public boolean removeDSIListener(DSIListener dsiListener) {
		// Vector.remove drops the first equal element and returns false if absent; a listener
		// added twice needs two removals.
		return trackingListenerList.remove(dsiListener);
	}
	
	public Enumeration getDSIListener(Class listenerClass) {
        // Only a request for exactly the DSIKeyPanelListener class yields the tracked listeners;
        // any other class, a subclass or null gets the shared empty enumerator.
        if ((listenerClass != null) && (listenerClass == (dsiKeyPanelListenerClass == null 
            ? (dsiKeyPanelListenerClass = classForName("org.dsi.ifc.keypanel.DSIKeyPanelListener")) 
            : dsiKeyPanelListenerClass))) 
        {
	        return trackingListenerList.elements();
        }
        
        return emptyEnumerator;
	}
	
	public ServiceTracker getServiceTracker(BundleContext context) {
		if (tracker == null) {
			// DSIListenerTracker keeps services whose DEVICE_NAME is the DSIKeyPanelListener class
			// name and whose DEVICE_INSTANCE equals the instance number read here, so configure
			// must run first; open() is not called.
			tracker  = new ServiceTracker(context, 
				(dsiListenerClass == null 
				    ? (dsiListenerClass = classForName("org.dsi.ifc.base.DSIListener")) 
				    : dsiListenerClass).getName(), 
				new DSIListenerTracker(this, context, 
				    (dsiKeyPanelListenerClass == null 
				        ? (dsiKeyPanelListenerClass = classForName("org.dsi.ifc.keypanel.DSIKeyPanelListener"))
				        : dsiKeyPanelListenerClass).getName(), 
				    getInstanceId())
		    );
		}
		return tracker;
	}

    static public void closeTracker(BundleContext bc, ServiceTracker st) {
		if (st == null) return;

	    // getServiceReferences returns null when nothing is tracked, hence the check; each
	    // reference is released once before the tracker is closed.
	    ServiceReference[] sr = st.getServiceReferences();
	    
	    if (sr != null) {
		    for (int i = 0; i < sr.length; i++) {
                try {
		    	    // IllegalStateException, thrown by a bundle context that is no longer valid,
		    	    // is swallowed so the remaining references and close still run.
		    	    bc.ungetService(sr[i]);
                } catch(IllegalStateException ise) {
                }
 		    }
        }

	    st.close();
    }
	
	//---------------- Service-Methoden ----------------//

	/**
	 * Aufbau und Versenden des Events updateKey
	 */
	public void sendUpdateKey(org.dsi.ifc.keypanel.KeyInfo info, int validFlag) {
		// Only listeners registered for attribute 1 through setNotification receive updateKey;
		// listeners known only from the tracker are not notified here.
		Object[] lst = attrKey_ListenerList.getListeners();
		for (int i = 0; i < lst.length; i++) {
			((DSIKeyPanelListener) lst[i]).updateKey(info, validFlag);
		}
	}

	/**
	 * Aufbau und Versenden des Events updateEncoder
	 */
	public void sendUpdateEncoder(org.dsi.ifc.keypanel.EncoderInfo info, int validFlag) {
		Object[] lst = attrEncoder_ListenerList.getListeners();
		for (int i = 0; i < lst.length; i++) {
			((DSIKeyPanelListener) lst[i]).updateEncoder(info, validFlag);
		}
	}

	/**
	 * Empfangen des Methoden-Aufrufs setIllumination(int, int, boolean)
	 */
    public void setIllumination(int keyboardID, int keyID, boolean on) throws DSINonFatalException, org.dsi.ifc.base.DSIFatalException {

		if (hasFilteredService()) {
			// call methods of filtered service if exists
			if (!mSetIlluInitialized) {
				try {
					mSetIlluB = filteredService.getClass().getMethod("setIllumination", new Class[] {Integer.TYPE, Integer.TYPE, Boolean.TYPE});
				} catch (Exception ex2) {
				}
				try {
					mSetIlluI = filteredService.getClass().getMethod("setIllumination", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
				} catch (Exception ex2) {
				}
				mSetIlluInitialized = true;
			}
			// The boolean variant wins: setIllumination(0, 7, true) becomes (0, 7, true) there, or
			// (0, 7, 1) on the int variant. A failed invocation nulls its handle so later calls
			// fall to the other, and no exception reaches the caller.
			if (mSetIlluB != null ) {
				try {
					mSetIlluB.invoke(filteredService, new Object[] {new Integer(keyboardID), new Integer(keyID), new Boolean(on)});
				} catch (Throwable ex) {
					mSetIlluB = null;
				}
			} else if (mSetIlluI != null) {
				try {
					mSetIlluI.invoke(filteredService, new Object[] {new Integer(keyboardID), new Integer(keyID), new Integer(on?1:0)});
				} catch (Throwable ex) {
					mSetIlluI = null;
				}
			}
	    }
    }


	//---------------- Service-Methoden Ende ----------------//



	public String getServiceAdapterVersion() {

		return "DSIKeyPanelPlayerAdapter-1.0.0";
	}
	
	//---------------- DSIBase-Methoden ----------------//

    public void setNotification(short[] attrs, DSIListener notificationHandle) throws org.dsi.ifc.base.DSIFatalException, DSINonFatalException {
    	// A null array registers nothing; otherwise each attribute goes through the
    	// single-attribute overload in order.
    	if (attrs != null) {
			for (int i = 0; i < attrs.length; i++) {
				setNotification(attrs[i], notificationHandle);
			}
    	}
    }

    public void setNotification(short attr, DSIListener notificationHandle) throws org.dsi.ifc.base.DSIFatalException, DSINonFatalException {
    	// Local registration needs a DSIKeyPanelListener and attribute 1 (key) or 2 (encoder);
    	// other attributes are ignored locally, yet the filtered service is told about every call.
    	if (notificationHandle instanceof DSIKeyPanelListener) {
			switch (attr) {
			case 1:
				attrKey_ListenerList.add(notificationHandle);
				break;
			case 2:
				attrEncoder_ListenerList.add(notificationHandle);
				break;
			}
    	}
    	if (hasFilteredService()) {
    		filteredService.setNotification(attr, notificationHandle);
    	}
    }

    public void setNotification(org.dsi.ifc.base.DSIListener notificationHandle) throws org.dsi.ifc.base.DSIFatalException, DSINonFatalException {
    	// Uses ALL_ATTR, so a filtered service receives two single-attribute calls, for 1 and then
    	// 2.
    	setNotification(ALL_ATTR, notificationHandle);
    }

    public void clearNotification(short[] attrs, DSIListener notificationHandle) throws org.dsi.ifc.base.DSIFatalException, DSINonFatalException {
    	if (attrs != null) {
			for (int i = 0; i < attrs.length; i++) {
				clearNotification(attrs[i], notificationHandle);
			}
    	}

    }

    public void clearNotification(short attr, DSIListener notificationHandle) throws org.dsi.ifc.base.DSIFatalException, DSINonFatalException {
    	// Mirror of setNotification: removes from the key or encoder list and forwards every call
    	// to the filtered service.
    	if (notificationHandle instanceof DSIKeyPanelListener) {
			switch (attr) {
			case 1:
				attrKey_ListenerList.remove(notificationHandle);
				break;
			case 2:
				attrEncoder_ListenerList.remove(notificationHandle);
				break;
			}
    	}
    	if (hasFilteredService()) {
    		filteredService.clearNotification(attr, notificationHandle);
    	}
    }

    public void clearNotification(org.dsi.ifc.base.DSIListener notificationHandle) throws org.dsi.ifc.base.DSIFatalException, DSINonFatalException {
    	clearNotification(ALL_ATTR, notificationHandle);
    }


    public String getName() {
    	if (dsiKeyPanelClass == null)
    	    dsiKeyPanelClass = classForName("org.dsi.ifc.keypanel.DSIKeyPanel"); 
        return dsiKeyPanelClass.getName();
    }

    public static void sendAsyncException(DSIBaseAdapter serviceAdapter, int errorCode, String errorMsg, int instance) {
        // Static, so it works on any DSIBaseAdapter; for this class the listeners reached are the
        // tracker-registered ones, not the setNotification ones.
        Enumeration e = serviceAdapter.getDSIListener((dsiKeyPanelListenerClass == null 
            ? (dsiKeyPanelListenerClass = classForName("org.dsi.ifc.keypanel.DSIKeyPanelListener")) 
            : dsiKeyPanelListenerClass));
        while (e.hasMoreElements()) {
            ((DSIKeyPanelListener) e.nextElement()).asyncException(errorCode, errorMsg, instance);
        }
    }
    
    public void addController(ISimulationController controller) {
	}
	
	public void removeController(ISimulationController controller) {
	}

	/* (non-Javadoc)
	 * @see de.evrirel.tghu.emulator.DSIBaseAdapter#invokeSendMethod(java.lang.String, java.lang.Object[])
	 */
	public void invokeSendMethod(String method, Object[] params)
			throws Exception {
		// Sending by method name is not supported here; every call throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	//---------------- DSIBase-Methoden Ende ----------------//

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class becomes a NoClassDefFoundError, which is unchecked, so callers such
            // as getDeviceName need no checked exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
