// Stand-in for the Mono for Android runtime: binds the n_ natives of each peer class to the native
// bridge (monodroid.c), and hands each call on to the managed object of the peer.
package mono.android;

public final class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	/** The managed type registered for each peer class. */
	static final java.util.Map<Class, String> managedTypes = new java.util.concurrent.ConcurrentHashMap<> ();

	/** The managed object of each activated peer, held without keeping the peer alive. */
	static final java.util.Map<Object, Object> managedObjects = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	/** Binds each "name:JNI signature:handler" line of methods to the bridge. */
	public static void register (String managedType, Class nativeClass, String methods)
	{
		// The Mono for Android runtime registers natively and uses each handler field; this stub
		// ignores it.
		methods.lines ().forEach (line -> {
			String[] parts = line.split (":");
			bind (nativeClass, parts [0], parts [1]);
		});
		managedTypes.put (nativeClass, managedType);
	}

	private static native void bind (Class nativeClass, String name, String signature);

	/**
	 * Called by the bridge for native n_X of peer: calls the managed object's public method X that
	 * takes the same parameters, and throws on what that method throws.
	 */
	static java.lang.Object invoke (java.lang.Object peer, String name, java.lang.Object[] args) throws Throwable
	{
		Class[] types = null;
		for (Class type = peer.getClass (); types == null; type = type.getSuperclass ())
			for (java.lang.reflect.Method method : type.getDeclaredMethods ())
				if (method.getName ().equals ("n_" + name))
					types = method.getParameterTypes ();
		java.lang.Object managed = managedObjects.get (peer);
		java.lang.reflect.Method method = managed.getClass ().getMethod (name, types);
		method.setAccessible (true);
		try {
			return method.invoke (managed, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause ();
		}
	}
}
