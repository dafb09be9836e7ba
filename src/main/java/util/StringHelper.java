package util;

import java.util.List;

/**
 * Small string helpers shared by the screens.
 */
public class StringHelper {
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Adds one security question to the list a spinner shows.
     */
    public static void addQuestion(String question, List<String> questions) {
        questions.add(question);
    }
}
