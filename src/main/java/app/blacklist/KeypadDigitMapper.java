/*
 * Maps one character to a digit from 0 to 9, which the adapter uses to pick an avatar drawable.
 * Digit characters map to themselves. Ignoring case, y and z map to 9 and every other letter maps
 * to 8. Any other input also yields 8, including strings longer than one character. So "B" gives
 * 8, "z" gives 9 and "+" gives 8.
 */
package app.blacklist;

public class KeypadDigitMapper {

   /**
    * A null argument throws a NullPointerException at the first comparison, since each test calls
    * a method on it; the adapter always passes a string of one character.
    */
   public int toDigit(String toConvert){
        int digit;
       if (toConvert.equalsIgnoreCase("0"))
            digit=0;
       else if (toConvert.equalsIgnoreCase("1"))
            digit=1;
       else if (toConvert.equalsIgnoreCase("2"))
            digit=2;
       else if (toConvert.equalsIgnoreCase("3"))
            digit=3;
       else if (toConvert.equalsIgnoreCase("4"))
            digit=4;
       else if (toConvert.equalsIgnoreCase("5"))
            digit=5;
       else if (toConvert.equalsIgnoreCase("6"))
            digit=6;
       else if (toConvert.equalsIgnoreCase("7"))
            digit=7;
       else if (toConvert.equalsIgnoreCase("8"))
            digit=8;
       else if (toConvert.equalsIgnoreCase("9"))
           digit=9;
       else if (toConvert.equalsIgnoreCase("a")
               || toConvert.equalsIgnoreCase("b")
               || toConvert.equalsIgnoreCase("c")
               || toConvert.equalsIgnoreCase("d")
               || toConvert.equalsIgnoreCase("e")
               || toConvert.equalsIgnoreCase("f"))
           digit=8;
       else if (toConvert.equalsIgnoreCase("g")
               || toConvert.equalsIgnoreCase("h")
               || toConvert.equalsIgnoreCase("i")
               || toConvert.equalsIgnoreCase("j")
               || toConvert.equalsIgnoreCase("k")
               || toConvert.equalsIgnoreCase("l"))
           digit=8;
       else if (toConvert.equalsIgnoreCase("m")
               || toConvert.equalsIgnoreCase("n")
               || toConvert.equalsIgnoreCase("o")
               || toConvert.equalsIgnoreCase("p")
               || toConvert.equalsIgnoreCase("q")
               || toConvert.equalsIgnoreCase("r"))
           digit=8;
       else if (toConvert.equalsIgnoreCase("s")
               || toConvert.equalsIgnoreCase("t")
               || toConvert.equalsIgnoreCase("u")
               || toConvert.equalsIgnoreCase("v")
               || toConvert.equalsIgnoreCase("w")
               || toConvert.equalsIgnoreCase("x"))
           digit=8;
       else if (toConvert.equalsIgnoreCase("y")
               || toConvert.equalsIgnoreCase("z"))
           digit=9;
       else digit=8;
       // Every branch assigns digit, so the result always lies between 0 and 9.
       return digit;
   }
}
