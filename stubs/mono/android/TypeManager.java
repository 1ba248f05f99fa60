// Stand-in for the Mono for Android runtime's TypeManager: creates the managed object of a peer
// built from Java, with the factory that the app using the peers put in factories.
package mono.android;

public final class TypeManager
{
	/** The factory of the managed object for each peer class, filled by the app. */
	public static final java.util.Map<Class, java.util.function.Supplier<java.lang.Object>> factories = new java.util.concurrent.ConcurrentHashMap<> ();

	public static void Activate (String typeName, String signature, java.lang.Object instance, java.lang.Object[] parameters)
	{
		if (!typeName.equals (Runtime.managedTypes.get (instance.getClass ())))
			throw new IllegalArgumentException ("Managed type " + typeName + " is not registered for " + instance.getClass ().getName ());
		// Unlike the runtime, signature and parameters go unused here.
		Runtime.managedObjects.put (instance, factories.get (instance.getClass ()).get ());
	}
}
