/*
 * Wraps each DSI service in the OSGi registry in a tracing proxy, so that every call on it, and
 * every call back on the listeners handed to it, becomes a trace event. start reads the
 * configuration, creates the appenders and extensions, then listens for DSI services and wraps
 * those already registered; each proxy is registered with a ranking one above the original, so
 * lookups that pick the highest ranking get the proxy. A Tracer builds the event, packs the
 * arguments through the cached Transport packers, hands the event to every appender in order, then
 * forwards the call to the service or to an extension standing in for it. Extensions that own a
 * lifecycle are started only once the framework reports STARTED, and stop undoes the steps in
 * reverse.
 */
package de.evrirel.tghu.dsitrace;

import de.evrirel.tghu.dsitrace.appender.AppenderSkeleton;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.dsi.ifc.base.DSIBase;
import org.dsi.ifc.base.DSIListener;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkEvent;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * The DSI trace server. Reads the configuration file named by the framework property <code>dsitrace.config</code>,
 * creates its appenders and extensions and traces every call on the DSI services in the registry and on the DSI
 * listeners handed to them.
 * <p>Configuration: <code>appenders=a,b</code>, <code>appender.a=&lt;class&gt;</code>,
 * <code>appender.a.&lt;key&gt;=&lt;value&gt;</code>, <code>extensions=x,y</code>, <code>extension.x=&lt;class&gt;</code>,
 * <code>extension.x.&lt;key&gt;=&lt;value&gt;</code>. An extension with <code>DEVICE_NAME</code> is offered that
 * service (<code>getFilterService</code>), or the listeners of that interface handed to a traced service
 * (<code>getFilterListener</code>).</p>
 * <p>Event: <code>time:CALL|NOTIFY:name:instance:method:arg:...</code>, the arguments packed by the Transport
 * classes.</p>
 */
public class TraceServer implements BundleActivator, IExtensionPointRegistry, ITraceExtensionPoint, ServiceListener,
    FrameworkListener {

  /**
   * Used both for the service listener and for the lookup of the services already registered, so
   * both see the same set of services.
   */
  static final String DSI_FILTER = "(objectClass=org.dsi.ifc.*)";

  /** Marks the services the trace server registers. */
  static final String PROXY = "dsitrace.proxy";

  private BundleContext fContext;

  private TraceAppenderLogService fLogService;

  /**
   * Appenders in configuration order; trace hands each event to them in this order.
   */
  private final Vector fAppenders = new Vector();

  /**
   * Only extensions whose start returned normally; only these are stopped and asked for filters.
   */
  private final Vector fExtensions = new Vector();

  /**
   * Extension to its own properties with the prefix already stripped; extensionsOf reads
   * DEVICE_NAME from them.
   */
  private final Hashtable fExtensionProperties = new Hashtable();

  /** original service reference -> registration of its proxy */
  private final Hashtable fProxies = new Hashtable();

  /**
   * Entries are only appended, never removed, even when a proxy is unregistered.
   */
  private final TraceRegistry fTraceRegistry = new TraceRegistry();

  /**
   * Shared by all instances: declared type to packing method. Only packers that were found are
   * cached, so a type without one is looked up again on each call.
   */
  private static final Hashtable packers = new Hashtable();

  public void start(BundleContext context) throws Exception {
    fContext = context;
    fLogService = new TraceAppenderLogService(this);
    final Properties config = new Properties();
    // Without the dsitrace.config property the stream cannot be opened and start fails before any
    // appender exists.
    final InputStream in = new FileInputStream(context.getProperty("dsitrace.config"));
    try {
      config.load(in);
    } finally {
      in.close();
    }
    // Comma and space both separate names, so "a, b" gives a and b; a missing key gives no
    // appenders.
    for (StringTokenizer t = new StringTokenizer(config.getProperty("appenders", ""), ", "); t.hasMoreTokens();) {
      final String name = t.nextToken();
      try {
        // Any failure here, such as a missing class key or a class that is no AppenderSkeleton,
        // skips only this appender.
        final AppenderSkeleton appender = (AppenderSkeleton) Class.forName(config.getProperty("appender." + name)).newInstance();
        appender.setName(name);
        appender.setRegistry(this);
        // Options come last, after name and registry are set; example: appender.a.file=x reaches
        // it as file=x.
        appender.activateOptions(properties(config, "appender." + name + "."));
        fAppenders.addElement(appender);
      } catch (Exception e) {
        TraceServerLog.error("Appender " + name + " can not be started.", e);
      }
    }
    for (StringTokenizer t = new StringTokenizer(config.getProperty("extensions", ""), ", "); t.hasMoreTokens();) {
      final String name = t.nextToken();
      try {
        final IRunnableExtension extension = (IRunnableExtension) Class.forName(config.getProperty("extension." + name)).newInstance();
        final Properties props = properties(config, "extension." + name + ".");
        // The extension is recorded only after start returns, so one that throws is never stopped
        // or offered as a filter.
        extension.start(this, props);
        fExtensions.addElement(extension);
        fExtensionProperties.put(extension, props);
      } catch (Exception e) {
        TraceServerLog.error("Extension " + name + " can not be started.", e);
      }
    }
    // The listener is added before the lookup so a service registered in between is not missed;
    // trace(ref) drops the second sighting.
    context.addServiceListener(this, DSI_FILTER);
    // A null class name means any class matching the filter; null comes back when none match,
    // which the loop condition allows for.
    final ServiceReference[] refs = context.getServiceReferences(null, DSI_FILTER);
    for (int i = 0; refs != null && i < refs.length; i++) {
      trace(refs[i]);
    }
    context.addFrameworkListener(this);
    TraceServerLog.debug("TraceServer started: " + fAppenders.size() + " appenders, " + fExtensions.size() + " extensions");
  }

  /**
   * Once the framework has started (the HMI has handed its listeners), the ILifecycleOwner extensions are started.
   */
  public void frameworkEvent(FrameworkEvent event) {
    // Other framework event types are ignored.
    if (event.getType() == FrameworkEvent.STARTED) {
      for (int i = 0; i < fExtensions.size(); i++) {
        if (fExtensions.elementAt(i) instanceof ILifecycleOwner) {
          try {
            ((ILifecycleOwner) fExtensions.elementAt(i)).start(fContext);
          } catch (Exception e) {
            TraceServerLog.error("Extension can not be started.", e);
          }
        }
      }
    }
  }

  public void stop(BundleContext context) throws Exception {
    // Listeners go first so no new proxies are registered while tearing down.
    context.removeFrameworkListener(this);
    context.removeServiceListener(this);
    for (int i = 0; i < fExtensions.size(); i++) {
      final Object extension = fExtensions.elementAt(i);
      try {
        // A lifecycle stop that throws skips the IRunnableExtension stop of the same extension,
        // since both share one try.
        if (extension instanceof ILifecycleOwner) {
          ((ILifecycleOwner) extension).stop(context);
        }
        ((IRunnableExtension) extension).stop(this);
      } catch (Exception e) {
        TraceServerLog.error("Extension can not be stopped.", e);
      }
    }
    // Unregistering a proxy leaves its original, with the lower ranking, as the service consumers
    // get.
    for (Enumeration e = fProxies.elements(); e.hasMoreElements();) {
      try {
        ((ServiceRegistration) e.nextElement()).unregister();
      } catch (IllegalStateException x) {
        // already gone with the framework
      }
    }
    fProxies.clear();
    // Appenders close last, so events produced while extensions stop still reach them.
    for (int i = 0; i < fAppenders.size(); i++) {
      ((AppenderSkeleton) fAppenders.elementAt(i)).close();
    }
  }

  /** The keys of one configured item, without its prefix. */
  static Properties properties(Properties config, String prefix) {
    // Example: with prefix "extension.x.", the key extension.x.DEVICE_NAME=Y is copied as
    // DEVICE_NAME=Y; other keys are left out.
    final Properties props = new Properties();
    for (Enumeration e = config.propertyNames(); e.hasMoreElements();) {
      final String key = (String) e.nextElement();
      if (key.startsWith(prefix)) {
        props.setProperty(key.substring(prefix.length()), config.getProperty(key));
      }
    }
    return props;
  }

  public Object getExtensionPoint(Class extensionPointClass) {
    // The first point of the wanted type wins: this for IExtensionPointRegistry or
    // ITraceExtensionPoint, then the bundle context, then the LogService. Asking for Object
    // returns this.
    final Object[] points = {this, fContext, fLogService};
    for (int i = 0; i < points.length; i++) {
      if (extensionPointClass.isInstance(points[i])) {
        return points[i];
      }
    }
    return null;
  }

  public void registerAdapter(String deviceName, Object adapter) {
    fTraceRegistry.add("adapter " + deviceName + " " + adapter.getClass().getName());
  }

  public Object getTraceRegistry() {
    return fTraceRegistry;
  }

  /** Hands the event to every appender. */
  public void trace(ITraceEvent event) {
    for (int i = 0; i < fAppenders.size(); i++) {
      ((AppenderSkeleton) fAppenders.elementAt(i)).doAppend(event);
    }
  }

  /**
   * Example result: "<millis>:CALL:Name"; callers append further fields, each after a ":".
   */
  static Buffer newEvent(String kind, String name) {
    final Buffer event = new Buffer(256);
    event.append(Long.toString(System.currentTimeMillis()));
    event.append(":");
    event.append(kind);
    event.append(":");
    event.append(name);
    return event;
  }

  public void serviceChanged(ServiceEvent event) {
    // Proxies registered here raise REGISTERED events too; trace(ref) skips them by the PROXY
    // property.
    if (event.getType() == ServiceEvent.REGISTERED) {
      trace(event.getServiceReference());
    } else if (event.getType() == ServiceEvent.UNREGISTERING) {
      // Removing by the original reference also means a proxy's own unregistering finds nothing to
      // unregister.
      final ServiceRegistration proxy = (ServiceRegistration) fProxies.remove(event.getServiceReference());
      if (proxy != null) {
        proxy.unregister();
      }
    }
  }

  /**
   * Registers a tracing proxy of the service, with a higher ranking; an extension may stand in for the service.
   */
  synchronized void trace(ServiceReference ref) {
    // a service registered during start is found by the listener and the enumeration: traced once
    if (ref.getProperty(PROXY) != null || fProxies.containsKey(ref)) {
      // Already a proxy, or already wrapped: nothing to do.
      return;
    }
    final Object service = fContext.getService(ref);
    // Non-DSI services and DSI listeners published as services are released and left unwrapped.
    if (!(service instanceof DSIBase) || service instanceof DSIListener) {
      fContext.ungetService(ref);
      return;
    }
    final String[] classes = (String[]) ref.getProperty(Constants.OBJECTCLASS);
    // Without DEVICE_NAME the first interface name is the name extensions must match.
    final String name = ref.getProperty("DEVICE_NAME") != null ? (String) ref.getProperty("DEVICE_NAME") : classes[0];
    // A missing or unreadable DEVICE_INSTANCE counts as 0.
    final int instance = toInt(ref.getProperty("DEVICE_INSTANCE"));
    Object target = service;
    final Vector owners = extensionsOf(name);
    // The first configured extension returning a non-null filter stands in for the service; the
    // rest are not asked.
    for (int i = 0; i < owners.size(); i++) {
      final Object filter = invokeFilter(owners.elementAt(i), "getFilterService",
          new Class[] {Integer.TYPE, DSIBase.class}, new Object[] {new Integer(instance), service});
      if (filter != null) {
        target = filter;
        break;
      }
    }
    try {
      final Class[] interfaces = new Class[classes.length];
      for (int i = 0; i < classes.length; i++) {
        // Interfaces are resolved through the service's class loader without initialising them, so
        // the proxy sees the same classes as the service.
        interfaces[i] = Class.forName(classes[i], false, service.getClass().getClassLoader());
      }
      final Object proxy = Proxy.newProxyInstance(service.getClass().getClassLoader(), interfaces,
          new Tracer("CALL", name, instance, target));
      final Hashtable props = new Hashtable();
      final String[] keys = ref.getPropertyKeys();
      for (int i = 0; i < keys.length; i++) {
        props.put(keys[i], ref.getProperty(keys[i]));
      }
      // The framework assigns objectClass and service.id itself on registration.
      props.remove(Constants.OBJECTCLASS);
      props.remove(Constants.SERVICE_ID);
      // Example: ranking 5 gives the proxy 6; no ranking counts as 0 and gives 1.
      props.put(Constants.SERVICE_RANKING, new Integer(toInt(ref.getProperty(Constants.SERVICE_RANKING)) + 1));
      props.put(PROXY, "true");
      // Keyed by the original reference so the UNREGISTERING event of the original finds its
      // proxy.
      fProxies.put(ref, fContext.registerService(classes, proxy, props));
      // Example entry: "service Name 0", followed by the filter's class name when an extension
      // stands in.
      fTraceRegistry.add("service " + name + " " + instance + (target != service ? " " + target.getClass().getName() : ""));
    } catch (Exception e) {
      // The original service stays registered and is used untraced.
      TraceServerLog.error("Service " + name + " can not be traced.", e);
    }
  }

  /** The extensions configured for the device. */
  Vector extensionsOf(String deviceName) {
    final Vector result = new Vector();
    for (int i = 0; i < fExtensions.size(); i++) {
      final Object extension = fExtensions.elementAt(i);
      // Exact match on DEVICE_NAME; an extension without that property never matches.
      if (deviceName.equals(((Properties) fExtensionProperties.get(extension)).getProperty("DEVICE_NAME"))) {
        result.addElement(extension);
      }
    }
    return result;
  }

  static Object invokeFilter(Object extension, String method, Class[] types, Object[] args) {
    try {
      // Only public methods with exactly these parameter types are found.
      return extension.getClass().getMethod(method, types).invoke(extension, args);
    } catch (NoSuchMethodException e) {
      // An extension without the method simply offers no filter.
      return null;
    } catch (Exception e) {
      TraceServerLog.warn(method + " failed.", e);
      return null;
    }
  }

  /**
   * Examples: Integer 3 gives 3, "7" gives 7, null or "x" give 0.
   */
  static int toInt(Object value) {
    if (value instanceof Integer) {
      return ((Integer) value).intValue();
    }
    try {
      return Integer.parseInt((String) value);
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Packs the value by its declared type: Transport_&lt;package&gt;.pack&lt;Class&gt;[Array] for DSI values,
   * TransportUtils for arrays of simple values, Base64 for strings and other objects.
   */
  static void pack(Buffer b, Class type, Object value) {
    if (value == null) {
      // "$" marks null in the event.
      b.append("$");
    } else if (type.isPrimitive()) {
      // The boxed value's text: int 5 gives "5", boolean gives "true".
      b.append(String.valueOf(value));
    } else if (value instanceof DSIListener) {
      // Listeners are shown by class name only, as their state is not packed.
      b.append(value.getClass().getName());
    } else {
      final Method packer = packer(type);
      if (packer == null) {
        // Without a packer the value's text is Base64-encoded, so a ":" inside it cannot break the
        // event's fields.
        b.append(TransportUtils.encodeBase64(String.valueOf(value)));
      } else {
        try {
          packer.invoke(null, new Object[] {b, value});
        } catch (Exception e) {
          // A failed packer still leaves one field, so the later arguments keep their positions.
          b.append("$");
          TraceServerLog.warn("Packing " + type.getName() + " failed.", e);
        }
      }
    }
  }

  static Method packer(Class type) {
    if (packers.containsKey(type)) {
      return (Method) packers.get(type);
    }
    // Arrays are packed by a method for the component type with suffix "Array".
    final Class c = type.isArray() ? type.getComponentType() : type;
    final String suffix = type.isArray() ? "Array" : "";
    Method packer = null;
    try {
      // Example: int gives TransportUtils.packInt(Buffer, int), String[] gives
      // packStringArray(Buffer, String[]).
      if (c.isPrimitive() || c == String.class) {
        final String simple = c.isPrimitive() ? c.getName() : "string";
        packer = TransportUtils.class.getMethod("pack" + Character.toUpperCase(simple.charAt(0)) + simple.substring(1)
            + suffix, new Class[] {Buffer.class, type});
      } else if (c.getName().startsWith("org.dsi.ifc.")) {
        // Example: org.dsi.ifc.foo.Bar[] gives package org.dsi.ifc.foo, class Transport_foo and
        // method packBarArray(Buffer, Bar[]).
        final String pkg = c.getName().substring(0, c.getName().lastIndexOf('.'));
        final Class transport = Class.forName("de.evrirel.tghu.dsitrace.Transport_" + pkg.substring(pkg.lastIndexOf('.') + 1));
        packer = transport.getMethod("pack" + c.getName().substring(pkg.length() + 1) + suffix, new Class[] {Buffer.class, type});
      }
    } catch (Exception e) {
      // no Transport class packs it
    }
    // Missing packers are not cached, so a Transport class that appears later can still be found.
    if (packer != null) {
      packers.put(type, packer);
    }
    return packer;
  }

  /**
   * Traces each call, then forwards it; DSI listeners among the arguments are handed on traced.
   */
  class Tracer implements InvocationHandler {
    /**
     * "CALL" for services, "NOTIFY" for listeners.
     */
    private final String fKind;

    private final String fName;

    private final int fInstance;

    /**
     * The original object, or the extension's filter standing in for it.
     */
    private final Object fTarget;

    /** listener handed in -> its tracing proxy */
    private final Hashtable fListeners = new Hashtable();

    Tracer(String kind, String name, int instance, Object target) {
      fKind = kind;
      fName = name;
      fInstance = instance;
      fTarget = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      // Object methods are neither traced nor forwarded: equals and hashCode go by the proxy's
      // identity, toString gives the name.
      if (method.getDeclaringClass() == Object.class) {
        if ("equals".equals(method.getName())) {
          return Boolean.valueOf(proxy == args[0]);
        }
        return method.getName().equals("hashCode") ? (Object) new Integer(System.identityHashCode(proxy)) : fName;
      }
      // A CALL event names the device, a NOTIFY event the listener interface declaring the method.
      final Buffer event = newEvent(fKind, fKind.equals("CALL") ? fName : method.getDeclaringClass().getName());
      event.append(":");
      event.append(Integer.toString(fInstance));
      event.append(":");
      event.append(method.getName());
      final Class[] types = method.getParameterTypes();
      // The copy is forwarded with listener proxies, while the event packs the original arguments.
      final Object[] forward = args == null ? null : (Object[]) args.clone();
      for (int i = 0; i < types.length; i++) {
        event.append(":");
        pack(event, types[i], args[i]);
        // Listeners that are already proxies, such as those this class built, are passed on as
        // they are, so none is wrapped twice.
        if (args[i] instanceof DSIListener && !Proxy.isProxyClass(args[i].getClass())) {
          forward[i] = listener((DSIListener) args[i]);
        }
      }
      // The event is sent before forwarding, so calls that then throw are still traced.
      trace(event);
      try {
        return method.invoke(fTarget, forward);
      } catch (InvocationTargetException e) {
        // Unwrapped so callers see the target's own exception, not the reflection wrapper.
        throw e.getTargetException();
      }
    }

    /**
     * The tracing proxy of a listener handed to the service; an extension whose DEVICE_NAME is one of the
     * listener's interfaces may stand in for the listener.
     */
    synchronized Object listener(DSIListener listener) {
      // The same listener always gets the same proxy, so a later call with it, for example to
      // remove it, forwards the object the target saw before.
      Object traced = fListeners.get(listener);
      if (traced == null) {
        final Vector interfaces = new Vector();
        // Only interfaces declared by the class and its superclasses are collected, not the
        // interfaces those extend.
        for (Class c = listener.getClass(); c != null; c = c.getSuperclass()) {
          final Class[] direct = c.getInterfaces();
          for (int i = 0; i < direct.length; i++) {
            if (!interfaces.contains(direct[i])) {
              interfaces.addElement(direct[i]);
            }
          }
        }
        Object target = listener;
        // The search ends at the first extension returning a filter.
        for (int i = 0; i < interfaces.size() && target == listener; i++) {
          final Vector owners = extensionsOf(((Class) interfaces.elementAt(i)).getName());
          for (int j = 0; j < owners.size() && target == listener; j++) {
            final Object filter = invokeFilter(owners.elementAt(j), "getFilterListener",
                new Class[] {DSIListener.class}, new Object[] {listener});
            if (filter != null) {
              target = filter;
            }
          }
        }
        // The proxy offers all collected interfaces and keeps the service's name and instance for
        // its events.
        traced = Proxy.newProxyInstance(listener.getClass().getClassLoader(),
            (Class[]) interfaces.toArray(new Class[interfaces.size()]), new Tracer("NOTIFY", fName, fInstance, target));
        fListeners.put(listener, traced);
      }
      return traced;
    }
  }

  /**
   * The traced services and the registered adapters.
   */
  public static class TraceRegistry {
    private final Vector fEntries = new Vector();

    /**
     * Synchronized since trace(ref) and registerAdapter both add entries.
     */
    synchronized void add(String entry) {
      fEntries.addElement(entry);
    }

    /**
     * Example: "DSITrace registry\nservice Name 0\nadapter Dev SomeClass", one entry per line.
     */
    public synchronized ITraceEvent registryToEvent() {
      final Buffer event = new Buffer(1024);
      event.append("DSITrace registry");
      for (int i = 0; i < fEntries.size(); i++) {
        event.append('\n');
        event.append((String) fEntries.elementAt(i));
      }
      return event;
    }
  }
}
