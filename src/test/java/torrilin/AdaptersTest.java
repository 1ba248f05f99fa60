/*
 * Checks, under Robolectric, that the list, swipe and pager peers show what their managed objects
 * supply. Each test registers a managed object through PeersTest.build, which puts a factory in
 * TypeManager.factories before calling the peer's no-argument constructor, so construction finds
 * it. The adapter is then shown in a ListView laid out at a fixed 480 by 800, or in a ViewPager
 * inside an activity, and the child views it creates are inspected.
 */
package torrilin;

import static org.junit.Assert.*;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class AdaptersTest
{
	// Measures with exact specs and then lays out, because a ListView only creates its row views
	// during layout; without this pass getChildCount stays 0.
	static android.widget.ListView layout (android.widget.ListView list)
	{
		list.measure (android.view.View.MeasureSpec.makeMeasureSpec (480, android.view.View.MeasureSpec.EXACTLY),
			android.view.View.MeasureSpec.makeMeasureSpec (800, android.view.View.MeasureSpec.EXACTLY));
		list.layout (0, 0, 480, 800);
		return list;
	}

	static android.widget.ListView show (android.widget.ListAdapter adapter)
	{
		android.widget.ListView list = new android.widget.ListView (org.robolectric.RuntimeEnvironment.getApplication ());
		list.setAdapter (adapter);
		return layout (list);
	}

	static String text (android.view.View view)
	{
		return ((android.widget.TextView) view).getText ().toString ();
	}

	// The id override makes ids differ from positions. getItemIdAtPosition(2) returning 102
	// therefore shows the id came from the managed adapter, not from the position alone.
	static android.widget.ArrayAdapter<String> names (String... names)
	{
		return new android.widget.ArrayAdapter<String> (org.robolectric.RuntimeEnvironment.getApplication (), android.R.layout.simple_list_item_1, names) {
			@Override
			public long getItemId (int position)
			{
				return 100 + position;
			}
		};
	}

	@org.junit.Test
	public void listPeersShowTheRowsOfTheirManagedObject () throws Exception
	{
		Class[] peers = { CountryListAdapter.class, LanguageListAdapter.class, LeaveInfoListAdapter.class, LeaveTypeListAdapter.class, TownListAdapter.class };
		for (Class<android.widget.ListAdapter> peer : peers) {
			// Using the peer's class name as the first row tells the peers apart when an assertion
			// fails.
			android.widget.ListView list = show (PeersTest.build (peer, names (peer.getSimpleName (), "second", "third")));
			assertEquals (3, list.getChildCount ());
			assertEquals (peer.getSimpleName (), text (list.getChildAt (0)));
			assertEquals ("third", list.getItemAtPosition (2));
			assertEquals (102, list.getItemIdAtPosition (2));
		}
		// An empty managed adapter must yield no rows at all.
		assertEquals (0, show (PeersTest.build (TownListAdapter.class, names ())).getChildCount ());
	}

	// Managed object for the swipe peers, with two rows and layout id 7. The counters let a test
	// tell generating a row apart from refilling one.
	public static class Rows
	{
		int generated, filled;

		public int getCount ()
		{
			return 2;
		}

		public long getItemId (int position)
		{
			return position;
		}

		public int getSwipeLayoutResourceId (int position)
		{
			return 7;
		}

		public android.view.View generateView (int position, android.view.ViewGroup parent)
		{
			generated++;
			return new android.widget.TextView (parent.getContext ());
		}

		public void fillValues (int position, android.view.View view)
		{
			filled++;
			((android.widget.TextView) view).setText ("row " + position);
		}
	}

	@org.junit.Test
	public void swipePeersGenerateARowOnceAndRefillItWhenReused () throws Exception
	{
		// The first layout generates and fills both rows (2 and 2). After notifyDataSetChanged,
		// the second layout passes the existing views back as convertView, so only fillValues runs
		// again: 2 generated and 4 filled.
		for (Class<AppBaseAdapter_1> peer : new Class[] { AbsencesListAdapter.class, NewsListAdapter.class }) {
			Rows rows = new Rows ();
			AppBaseAdapter_1 adapter = PeersTest.build (peer, rows);
			android.widget.ListView list = show (adapter);
			assertEquals ("row 1", text (list.getChildAt (1)));
			adapter.notifyDataSetChanged ();
			layout (list);
			assertEquals (2, rows.generated);
			assertEquals (4, rows.filled);
			// This call is answered by the managed Rows object's constant.
			assertEquals (7, adapter.getSwipeLayoutResourceId (0));
		}
	}

	@org.junit.Test
	public void pagerPeerMakesPagesAndDestroysThoseItNoLongerHolds () throws Exception
	{
		// setup takes the activity to resumed, so the pager set as its content view is laid out
		// once the main looper idles.
		android.app.Activity activity = org.robolectric.Robolectric.buildActivity (android.app.Activity.class).setup ().get ();
		android.support.v4.view.ViewPager pager = new android.support.v4.view.ViewPager (activity);
		activity.setContentView (pager);
		pager.setAdapter (PeersTest.build (ImageFragmentStatePagerAdapter.class, new Example.Images ()));
		org.robolectric.shadows.ShadowLooper.idleMainLooper ();
		// With four pages and the pager's default offscreen limit of one, item 0 holds the pages
		// for positions 0 and 1.
		assertEquals (2, pager.getChildCount ());
		// The pager lays a page out only where isViewFromObject matched it to its page.
		assertEquals ("image 2", text (pager.getChildAt (1)));
		assertEquals (pager.getWidth (), pager.getChildAt (1).getLeft ());
		// Jumping to position 3 calls destroyItem for positions 0 and 1. The pager keeps pages for
		// positions 2 and 3, labelled "image 3" and "image 4".
		pager.setCurrentItem (3, false);
		assertEquals (2, pager.getChildCount ());
		assertEquals ("image 3", text (pager.getChildAt (0)));
	}
}
