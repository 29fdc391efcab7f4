/*
 * Holds a static tag string and the Frequency enum, which numbers Never, Once, Several and Always
 * 0 through 3.
 */
package app.util2;

public class Constants {
    public static String tag;

    public enum Frequency{
        Never(0),
        Once(1),
        Several(2),
        Always(3);

        private int value;

        Frequency(int value){
            this.value = value;
        }

        public int getValue(){
            return this.value;
        }
    }
}
