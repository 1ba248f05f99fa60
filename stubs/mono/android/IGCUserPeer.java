// Stand-in for the Mono for Android runtime's IGCUserPeer: the references a peer keeps for the
// runtime's GC bridge.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
