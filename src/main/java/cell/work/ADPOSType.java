/*
 * Enumerates three ad positions, each with a display label and a numeric index used for lookup.
 * The indices run TOP 1, BOTTOM 2, CENTER 3, unlike declaration order, so ordinal() cannot stand
 * in for getIndex().
 */
package cell.work;

public enum ADPOSType {
    TOP("头部",1),
    CENTER("中部",3),
    BOTTOM("底部",2),
    ;
    private String name;

    private int index;

    ADPOSType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    ADPOSType() {
    }
    /**
     * Takes the index first and the label second, the reverse of the constructor above.
     */
    ADPOSType(int key, String show) {
        this.index = key;
        this.name = show;
    }
    public static void getPerName(){
        for (ADPOSType c : ADPOSType.values()) {
            System.out.println(c.name());
        }

    }
    /**
     * Searches linearly by index; an index with no constant yields null.
     */
    public static String getName(int index){
        for (ADPOSType c : ADPOSType.values()) {
            if (c.getIndex() == index){
                return c.name;
            }
        }
        return null;
    }
    public static ADPOSType getByIndex(int index){
        for (ADPOSType c : ADPOSType.values()) {
            if(c.getIndex() == index){
                return c;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }

    /**
     * Setters change the enum constant itself, and every user of it sees the change.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
