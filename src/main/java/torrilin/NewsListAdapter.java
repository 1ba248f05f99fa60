/*
 * Forwards the swipe adapter's three row hooks to native methods that managed code implements, so
 * a row's view, its contents and its swipe layout id all come from there. Count, item and id
 * lookups come from AppBaseAdapter_1, and refList holds runtime-supplied references.
 */
package torrilin;

public class NewsListAdapter
	extends torrilin.AppBaseAdapter_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line is name:JNI signature:handler; (ILandroid/view/View;)V takes an int and a View
		// and returns nothing.
		__md_methods = 
			"n_fillValues:(ILandroid/view/View;)V:GetFillValues_ILandroid_view_View_Handler\n" +
			"n_generateView:(ILandroid/view/ViewGroup;)Landroid/view/View;:GetGenerateView_ILandroid_view_ViewGroup_Handler\n" +
			"n_getSwipeLayoutResourceId:(I)I:GetGetSwipeLayoutResourceId_IHandler\n" +
			"";
		mono.android.Runtime.register ("HRB.Droid.Adapters.NewsListAdapter, HRB.Droid", NewsListAdapter.class, __md_methods);
	}


	public NewsListAdapter ()
	{
		super ();
		// Activation runs only when the object's class is exactly this one, which leaves
		// activation to a subclass's own constructor.
		if (getClass () == NewsListAdapter.class)
			mono.android.TypeManager.Activate ("HRB.Droid.Adapters.NewsListAdapter, HRB.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void fillValues (int position, android.view.View view)
	{
		n_fillValues (position, view);
	}

	private native void n_fillValues (int position, android.view.View view);


	@Override
	public android.view.View generateView (int position, android.view.ViewGroup parent)
	{
		return n_generateView (position, parent);
	}

	private native android.view.View n_generateView (int position, android.view.ViewGroup parent);


	@Override
	public int getSwipeLayoutResourceId (int position)
	{
		return n_getSwipeLayoutResourceId (position);
	}

	private native int n_getSwipeLayoutResourceId (int position);

	/**
	 * Holds strong references for the runtime, allocated lazily and emptied by
	 * monodroidClearReferences.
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
