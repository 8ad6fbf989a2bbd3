/*
 * Groups the constants used for offline ticket data: integer codes for the kind of response
 * content, integer codes for the row action, and string field names.
 */
package ltd.deepblue.eip.http.model.enums;

public class TicketOfflineEnum {
    /**
     * Codes 0 to 2 for what a response carries: completion, data or SQL.
     */
    public static class ResCodeType
    {
        public static final int Complete = 0;
        public static final int Data = 1;
        public static final int Sql = 2;
    }

    /**
     * Codes 0 to 2 for insert, update and delete actions.
     */
    public static class ActionType
    {
        public static final int ActionInsert = 0;
        public static final int ActionUpdate = 1;
        public static final int ActionDelete = 2;
    }

    /**
     * Key strings, spelled with exact capitalisation; each must match the field name used where
     * the data is read or written.
     */
    public static String FieldNameId = "Id";
    public static String FieldNameData = "Data";
    public static String FieldNameDatas = "Datas";
    public static String FieldNameActionType = "ActionType";
    public static String FieldNameUpdatedAt = "UpdatedAt";
    public static String FieldNameResCodeType = "ResCodeType";
    public static String FieldNameConfigData = "ConfigData";
}
