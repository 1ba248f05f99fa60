/*
 * Supplies pages to a ViewPager by forwarding PagerAdapter's four core calls to native methods
 * implemented in managed code. The pager calls getCount, then instantiateItem for each page it
 * shows. It uses the returned key object with isViewFromObject to match page views, and it passes
 * that same key to destroyItem when the page leaves its range.
 */
package torrilin;

public class ImageFragmentStatePagerAdapter
	extends android.support.v4.view.PagerAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Four entries; the Z in the isViewFromObject signature marks its boolean result.
		__md_methods = 
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_isViewFromObject:(Landroid/view/View;Ljava/lang/Object;)Z:GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler\n" +
			"n_instantiateItem:(Landroid/view/ViewGroup;I)Ljava/lang/Object;:GetInstantiateItem_Landroid_view_ViewGroup_IHandler\n" +
			"n_destroyItem:(Landroid/view/View;ILjava/lang/Object;)V:GetDestroyItem_Landroid_view_View_ILjava_lang_Object_Handler\n" +
			"";
		mono.android.Runtime.register ("HRB.Droid.Adapters.ImageFragmentStatePagerAdapter, HRB.Droid", ImageFragmentStatePagerAdapter.class, __md_methods);
	}


	public ImageFragmentStatePagerAdapter ()
	{
		super ();
		if (getClass () == ImageFragmentStatePagerAdapter.class)
			mono.android.TypeManager.Activate ("HRB.Droid.Adapters.ImageFragmentStatePagerAdapter, HRB.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	/**
	 * Per the PagerAdapter contract, this should be true only for the view that instantiateItem
	 * produced for this key, because the pager relies on it to pair views with pages.
	 */
	@Override
	public boolean isViewFromObject (android.view.View view, java.lang.Object object)
	{
		return n_isViewFromObject (view, object);
	}

	private native boolean n_isViewFromObject (android.view.View view, java.lang.Object object);


	@Override
	public java.lang.Object instantiateItem (android.view.ViewGroup container, int position)
	{
		return n_instantiateItem (container, position);
	}

	private native java.lang.Object n_instantiateItem (android.view.ViewGroup container, int position);


	/**
	 * This is the View-taking overload of destroyItem; object is the key that instantiateItem
	 * returned earlier for the same position.
	 */
	@Override
	public void destroyItem (android.view.View container, int position, java.lang.Object object)
	{
		n_destroyItem (container, position, object);
	}

	private native void n_destroyItem (android.view.View container, int position, java.lang.Object object);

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
