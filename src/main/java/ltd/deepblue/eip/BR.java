package ltd.deepblue.eip;

/**
 * Binding variable ids, as the data binding build generates them. The app's layouts declare no
 * variables, so only the "_all" id (0) exists; the app mapper's InnerBrLookup names it.
 */
public class BR {
  public static final int _all = 0;
}
