package listener;

/**
 * Hears which type row of EnumTypeAdapter was tapped: its name and code.
 */
public interface OnEnumTypeSelectedListener {
    void onEnumTypeSelected(String name, int code);
}
