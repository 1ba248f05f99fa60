/*
 * Runs as a test to show the peers in use. It registers factories for three peer classes in
 * TypeManager.factories and only then constructs those peers with new, because construction looks
 * the factory up. The peers go into two ListViews and a ViewPager inside one vertical
 * LinearLayout. Once the main looper idles, it prints the text of each laid-out child, moves the
 * pager to its last page and prints again.
 */
package torrilin;

/**
 * Plays the app's part: hands the runtime stand-in the managed objects of three peers, builds the
 * peers from Java, shows them in two ListViews and a ViewPager, and prints what each shows.
 * Run with: mvn -q test -Dtest=Example
 */
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class Example
{
	// Managed object for the swipe peer. Runtime.invoke finds these methods by name and parameter
	// types through getMethod, so they must stay public with exactly these signatures.
	public static class Absences
		extends android.widget.ArrayAdapter<String>
	{
		public Absences (android.content.Context context, String... entries)
		{
			super (context, 0, entries);
		}

		public int getSwipeLayoutResourceId (int position)
		{
			return android.R.id.text1;
		}

		public android.view.View generateView (int position, android.view.ViewGroup parent)
		{
			return new android.widget.TextView (parent.getContext ());
		}

		public void fillValues (int position, android.view.View view)
		{
			((android.widget.TextView) view).setText (getItem (position));
		}
	}

	// Managed object for the pager peer. Each page is itself the object returned for its position,
	// which is why isViewFromObject can compare by identity.
	public static class Images
	{
		public int getCount ()
		{
			return 4;
		}

		public boolean isViewFromObject (android.view.View view, java.lang.Object object)
		{
			return view == object;
		}

		public java.lang.Object instantiateItem (android.view.ViewGroup container, int position)
		{
			android.widget.TextView page = new android.widget.TextView (container.getContext ());
			page.setText ("image " + (position + 1));
			// The pager does not add the page itself; instantiateItem must put it in the
			// container.
			container.addView (page);
			return page;
		}

		public void destroyItem (android.view.View container, int position, java.lang.Object object)
		{
			((android.view.ViewGroup) container).removeView ((android.view.View) object);
		}
	}

	// Casts every child to TextView. This holds for all three groups here, since list rows and
	// pages are all TextViews.
	static void print (String title, android.view.ViewGroup group)
	{
		StringBuilder shown = new StringBuilder (title + ":");
		for (int i = 0; i < group.getChildCount (); i++)
			shown.append (" [").append (((android.widget.TextView) group.getChildAt (i)).getText ()).append (']');
		System.out.println (shown);
	}

	@org.junit.Test
	public void run ()
	{
		android.app.Activity activity = org.robolectric.Robolectric.buildActivity (android.app.Activity.class).setup ().get ();
		mono.android.TypeManager.factories.put (CountryListAdapter.class,
			() -> new android.widget.ArrayAdapter<> (activity, android.R.layout.simple_list_item_1, new String[] { "Chile", "Iceland", "Kenya" }));
		mono.android.TypeManager.factories.put (AbsencesListAdapter.class,
			() -> new Absences (activity, "2026-11-02 sick leave", "2026-11-20 annual leave"));
		// Images::new is the Supplier, so each activation of a pager peer gets a fresh Images.
		mono.android.TypeManager.factories.put (ImageFragmentStatePagerAdapter.class, Images::new);

		android.widget.LinearLayout layout = new android.widget.LinearLayout (activity);
		layout.setOrientation (android.widget.LinearLayout.VERTICAL);
		android.widget.ListView countries = new android.widget.ListView (activity);
		countries.setAdapter (new CountryListAdapter ());
		android.widget.ListView absences = new android.widget.ListView (activity);
		absences.setAdapter (new AbsencesListAdapter ());
		android.support.v4.view.ViewPager pager = new android.support.v4.view.ViewPager (activity);
		// Constructing the peer activates its managed Images from the factory registered above.
		ImageFragmentStatePagerAdapter images = new ImageFragmentStatePagerAdapter ();
		pager.setAdapter (images);
		for (android.view.View view : new android.view.View[] { countries, absences, pager })
			layout.addView (view, new android.widget.LinearLayout.LayoutParams (480, 300));
		activity.setContentView (layout);
		// Runs the pending layout pass so the lists and the pager have children to print.
		org.robolectric.shadows.ShadowLooper.idleMainLooper ();

		print ("Countries", countries);
		print ("Absences", absences);
		System.out.println ("Pager: " + images.getCount () + " pages");
		print ("Pager holds", pager);
		// getCount() - 1 is 3, so afterwards the pager holds the pages labelled "image 3" and
		// "image 4".
		pager.setCurrentItem (images.getCount () - 1, false);
		print ("Pager holds after moving to the last page", pager);
	}
}
