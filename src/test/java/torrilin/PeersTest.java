/*
 * Checks how the peer classes connect to the runtime. Each declared native must appear in the
 * peer's __md_methods string. Constructing a peer must activate exactly one managed object from
 * its factory, and references a peer holds must keep objects alive until cleared. build is the
 * helper the other tests share: it registers a factory returning one fixed object, then constructs
 * the peer.
 */
package torrilin;

import static org.junit.Assert.*;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class PeersTest
{
	static final Class[] CONCRETE_PEERS = {
		AbsencesListAdapter.class, NewsListAdapter.class, CountryListAdapter.class, LanguageListAdapter.class,
		LeaveInfoListAdapter.class, LeaveTypeListAdapter.class, TownListAdapter.class, ImageFragmentStatePagerAdapter.class,
	};

	// Every peer of this class built afterwards gets this same object until the factory is
	// replaced.
	static <T> T build (Class<T> peer, java.lang.Object managed) throws Exception
	{
		mono.android.TypeManager.factories.put (peer, () -> managed);
		return peer.getConstructor ().newInstance ();
	}

	// Takes the JNI descriptor from the name of a zero-length array class. int gives "[I", so "I";
	// String gives "[Ljava.lang.String;", so "Ljava/lang/String;". void has no array class, hence
	// the special case.
	static String descriptor (Class type)
	{
		if (type == void.class)
			return "V";
		return java.lang.reflect.Array.newInstance (type, 0).getClass ().getName ().substring (1).replace ('.', '/');
	}

	@org.junit.Test
	public void mdMethodsListEveryDeclaredNativeWithItsSignature () throws Exception
	{
		java.util.List<Class> peers = new java.util.ArrayList<> (java.util.List.of (CONCRETE_PEERS));
		// The abstract bases declare natives too, so they are checked alongside the concrete
		// peers.
		peers.add (AppBaseAdapter_1.class);
		peers.add (CustomBaseAdapter_1.class);
		for (Class peer : peers) {
			java.util.Set<String> declared = new java.util.TreeSet<> ();
			for (java.lang.reflect.Method method : peer.getDeclaredMethods ()) {
				if (!java.lang.reflect.Modifier.isNative (method.getModifiers ()))
					continue;
				StringBuilder signature = new StringBuilder (method.getName () + ":(");
				for (Class type : method.getParameterTypes ())
					signature.append (descriptor (type));
				declared.add (signature.append (')').append (descriptor (method.getReturnType ())).toString ());
			}
			java.util.Set<String> listed = new java.util.TreeSet<> ();
			// Each line reads name:signature:handler, so cutting at the last colon keeps
			// name:signature. Comparing as sets ignores the order of the lines.
			for (String line : ((String) peer.getField ("__md_methods").get (null)).split ("\n"))
				listed.add (line.substring (0, line.lastIndexOf (':')));
			assertEquals (peer.getName (), declared, listed);
		}
	}

	@org.junit.Test
	public void buildingAPeerActivatesOneManagedObject ()
	{
		java.util.List<android.widget.ArrayAdapter<String>> made = new java.util.ArrayList<> ();
		mono.android.TypeManager.factories.put (CountryListAdapter.class, () -> {
			made.add (new android.widget.ArrayAdapter<> (org.robolectric.RuntimeEnvironment.getApplication (), 0, new String[] { "Chile" }));
			return made.get (made.size () - 1);
		});
		CountryListAdapter peer = new CountryListAdapter ();
		assertEquals (1, made.size ());
		assertEquals ("Chile", peer.getItem (0));
		// Index 1 is past the single entry. Getting IndexOutOfBoundsException itself shows that
		// Runtime.invoke unwraps the exception thrown by the managed method.
		assertThrows (IndexOutOfBoundsException.class, () -> peer.getItem (1));
		// Activation rejects a type name that is not the one registered for the peer's class.
		assertThrows (IllegalArgumentException.class,
			() -> mono.android.TypeManager.Activate ("HRB.Droid.Adapters.Unknown, HRB.Droid", "", peer, new java.lang.Object[0]));
	}

	@org.junit.Test
	public void referencesStayReachableUntilCleared () throws Exception
	{
		for (Class type : CONCRETE_PEERS) {
			mono.android.IGCUserPeer peer = (mono.android.IGCUserPeer) build (type, new java.lang.Object ());
			// Starts from an empty reference set, so only the reference added below is held.
			peer.monodroidClearReferences ();
			java.lang.Object held = new java.lang.Object ();
			java.lang.ref.WeakReference<java.lang.Object> reference = new java.lang.ref.WeakReference<> (held);
			peer.monodroidAddReference (held);
			held = null;
			// While the peer holds the object, a collection must not clear the weak reference.
			System.gc ();
			assertNotNull (type.getName (), reference.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so it is retried up to ten times before asserting the
			// object was freed.
			for (int i = 0; i < 10 && reference.get () != null; i++)
				System.gc ();
			assertNull (type.getName (), reference.get ());
		}
	}
}
