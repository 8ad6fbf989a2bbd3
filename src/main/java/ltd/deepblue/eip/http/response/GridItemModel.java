/*
 * Pairs an int drawable id with a name; the constructor assigns both through the setters.
 */
package ltd.deepblue.eip.http.response;

public class GridItemModel {
	/**
	 * Declaring this constructor removes the default no-argument one, so both values must be
	 * supplied.
	 */
	public GridItemModel(int drawableId, String name) {
		setmDrawableId(drawableId);
		setName(name);
	}

	public String getName() {
		return name;
	}

	public int getmDrawableId() {
		return mDrawableId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setmDrawableId(int mDrawableId) {
		this.mDrawableId = mDrawableId;
	}

	private int mDrawableId;
	private String name;
}
