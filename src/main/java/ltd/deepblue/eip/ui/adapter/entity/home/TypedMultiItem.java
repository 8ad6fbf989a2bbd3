/*
 * Base for home-list rows: it implements the adapter library's MultiItemEntity, so a multi-type
 * adapter can pick a layout for each row from getItemType. Subclasses either assign the protected
 * itemType in their constructor or override getItemType with a constant, and the TYPE_ constants
 * give the shared numbering.
 */
package ltd.deepblue.eip.ui.adapter.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypedMultiItem implements MultiItemEntity {

    /**
     * Type codes run from -2 to 47, skipping 0, and each name spells its value. TYPE_FOURTEEN sits
     * out of numeric order but still equals 14, so no two constants share a value.
     */
    public final static int TYPE_MINUS_TWO = -2;
    public final static int TYPE_MINUS_ONE = -1;
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;
    public final static int TYPE_FOURTEEN = 14;
    public final static int TYPE_FOUR = 4;
    public final static int TYPE_FIVE = 5;
    public final static int TYPE_SIX = 6;
    public final static int TYPE_SEVEN = 7;
    public final static int TYPE_EIGHT = 8 ;
    public final static int TYPE_NINE = 9 ;
    public final static int TYPE_TEN = 10 ;
    public final static int TYPE_ELEVEN = 11;
    public final static int TYPE_TWELVE = 12;
    public final static int TYPE_THIRTEEN = 13;
    public final static int TYPE_FIFTEEN = 15;
    public final static int TYPE_SIXTEEN = 16;
    public final static int TYPE_SEVENTEEN = 17;
    public final static int TYPE_EIGHTEEN = 18;
    public final static int TYPE_NINETEEN = 19;
    public final static int TYPE_TWENTY = 20;
    public final static int TYPE_TWENTY_ONE = 21;
    public final static int TYPE_TWENTY_TWO = 22;
    public final static int TYPE_TWENTY_THREE = 23;
    public final static int TYPE_TWENTY_FOUR = 24;
    public final static int TYPE_TWENTY_FIVE = 25;
    public final static int TYPE_TWENTY_SIX = 26;
    public final static int TYPE_TWENTY_SEVEN = 27;
    public final static int TYPE_TWENTY_EIGHT = 28 ;
    public final static int TYPE_TWENTY_NINE = 29;
    public final static int TYPE_THIRTY = 30;
    public final static int TYPE_THIRTY_ONE = 31 ;
    public final static int TYPE_THIRTY_TWO = 32 ;
    public final static int TYPE_THIRTY_THREE = 33 ;
    public final static int TYPE_THIRTY_FOUR = 34 ;
    public final static int TYPE_THIRTY_FIVE = 35 ;
    public final static int TYPE_THIRTY_SIX = 36 ;
    public final static int TYPE_THIRTY_SEVEN = 37 ;
    public final static int TYPE_THIRTY_EIGHT = 38;
    public final static int TYPE_THIRTY_NINE = 39 ;
    public final static int TYPE_FORTY = 40 ;
    public final static int TYPE_FORTY_ONE = 41 ;
    public final static int TYPE_FORTY_TWO = 42 ;
    public final static int TYPE_FORTY_THREE = 43 ;
    public final static int TYPE_FORTY_FOUR = 44 ;
    public final static int TYPE_FORTY_FIVE = 45 ;
    public final static int TYPE_FORTY_SIX = 46;
    public final static int TYPE_FORTY_SEVEN = 47 ;

    /**
     * Stays 0 when a subclass never sets it, and 0 matches none of the constants above.
     */
    protected int itemType;
    /**
     * Lets callers retag a row after construction; subclasses that override getItemType with a
     * constant, such as TextTypeItem, ignore the value set here.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
