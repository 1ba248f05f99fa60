/*
 * Abstract base that connects the swipe library's adapter to Android lists and answers getCount,
 * getItem and getItemId through native methods implemented in managed code. Concrete subclasses
 * add the row-building hooks.
 */
package torrilin;

public abstract class AppBaseAdapter_1
	extends com.daimajia.swipe.adapters.BaseSwipeAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
			"";
		// Runs once when the class loads, binding the three n_ methods before any instance can
		// call them.
		mono.android.Runtime.register ("HRB.Droid.Adapters.AppBaseAdapter`1, HRB.Droid", AppBaseAdapter_1.class, __md_methods);
	}


	public AppBaseAdapter_1 ()
	{
		super ();
		// Subclasses such as AbsencesListAdapter also pass through this constructor, but
		// getClass() then differs from this class, so only their own constructor activates the
		// managed peer.
		if (getClass () == AppBaseAdapter_1.class)
			mono.android.TypeManager.Activate ("HRB.Droid.Adapters.AppBaseAdapter`1, HRB.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	@Override
	public java.lang.Object getItem (int position)
	{
		return n_getItem (position);
	}

	private native java.lang.Object n_getItem (int position);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
