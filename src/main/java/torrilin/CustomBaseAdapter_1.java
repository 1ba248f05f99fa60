/*
 * Abstract BaseAdapter whose count, item and item id are all answered by native methods that are
 * bound to managed code at class load, while concrete subclasses supply getView. An AdapterView
 * asks getCount first, then asks the other methods for positions below that count.
 */
package torrilin;

public abstract class CustomBaseAdapter_1
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Three entries; the J in (I)J marks the long result of getItemId.
		__md_methods = 
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
			"";
		mono.android.Runtime.register ("HRB.Droid.Adapters.CustomBaseAdapter`1, HRB.Droid", CustomBaseAdapter_1.class, __md_methods);
	}


	public CustomBaseAdapter_1 ()
	{
		super ();
		if (getClass () == CustomBaseAdapter_1.class)
			mono.android.TypeManager.Activate ("HRB.Droid.Adapters.CustomBaseAdapter`1, HRB.Droid", "", this, new java.lang.Object[] {  });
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

	/**
	 * Keeps the objects passed in by the runtime reachable for as long as this adapter lives;
	 * monodroidClearReferences empties the list but keeps it.
	 */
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
