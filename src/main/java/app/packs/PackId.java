/*
 * Event holding one answer pack id, posted by PackActionListener for kind 0.
 */
package app.packs;

public final class PackId {

	public final int packId;

	public PackId(int packId) {
		this.packId = packId;
	}

}
