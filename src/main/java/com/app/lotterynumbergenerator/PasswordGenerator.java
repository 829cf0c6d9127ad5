/*
 * Produces random strings from up to four character sets chosen through the builder. The setters
 * turn sets on, and build copies the flags into a generator. generate then picks each character in
 * two stages with SecureRandom: first one enabled set, chosen evenly, then one character from that
 * set, chosen evenly. Because of this, characters from smaller sets come up more often.
 */
package com.app.lotterynumbergenerator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class PasswordGenerator {

    private boolean useDigits;
    private boolean useLowercase;
    private boolean useUppercase;
    private boolean useSymbols;

    public String generate(int length) {
        // A zero or negative length returns an empty string before any set is checked.
        if (length <= 0) {
            return "";
        }
        StringBuilder password = new StringBuilder(length);
        SecureRandom random = new SecureRandom();

        // If every flag is false, this list stays empty and nextInt(0) in the loop throws
        // IllegalArgumentException.
        List<String> allowedCharacters = new ArrayList<>(4);
        if (useLowercase) {
            allowedCharacters.add("abcdefghijklmnopqrstuvwxyz");    // 0-25
        }
        if (useUppercase) {
            allowedCharacters.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ");    // 0-25
        }
        if (useDigits) {
            allowedCharacters.add("0123456789");    // 0-9
        }
        if (useSymbols) {
            allowedCharacters.add("!@#$%&*()_+-=[]|,./?><");    // 0-21
        }

        for (int i = 0; i < length; i++) {
            // With lowercase and digits enabled, each character is a digit with chance 1/2, so any
            // given digit has chance 1/20 against 1/52 for any given letter.
            String randomAllowedCharacter = allowedCharacters.get(random.nextInt(allowedCharacters.size())); //Get the string
            int randomInt = random.nextInt(randomAllowedCharacter.length());   //Get the character index
            password.append(randomAllowedCharacter.charAt(randomInt));
        }

        return new String(password);
    }

    /**
     * Private, so instances come only from build, which copies the builder's flags at that moment.
     * Setter calls made afterwards leave a built generator unchanged.
     */
    private PasswordGenerator(PasswordGeneratorBuilder passwordGeneratorBuilder) {
        useLowercase = PasswordGeneratorBuilder.getUseLowercase(passwordGeneratorBuilder);
        useUppercase = PasswordGeneratorBuilder.getUseUppercase(passwordGeneratorBuilder);
        useDigits = PasswordGeneratorBuilder.getUseDigits(passwordGeneratorBuilder);
        useSymbols = PasswordGeneratorBuilder.getUseSymbols(passwordGeneratorBuilder);
    }

    public static class PasswordGeneratorBuilder {
        /**
         * Every set starts disabled until its setter turns it on.
         */
        private boolean useDigits = false;
        private boolean useLowercase = false;
        private boolean useUppercase = false;
        private boolean useSymbols = false;

        static boolean getUseDigits(PasswordGeneratorBuilder passwordGeneratorBuilder) {
            return passwordGeneratorBuilder.useDigits;
        }

        static boolean getUseLowercase(PasswordGeneratorBuilder passwordGeneratorBuilder) {
            return passwordGeneratorBuilder.useLowercase;
        }

        static boolean getUseSymbols(PasswordGeneratorBuilder passwordGeneratorBuilder) {
            return passwordGeneratorBuilder.useSymbols;
        }

        static boolean getUseUppercase(PasswordGeneratorBuilder passwordGeneratorBuilder) {
            return passwordGeneratorBuilder.useUppercase;
        }

        public PasswordGenerator build() {
            return new PasswordGenerator(this);
        }

        public PasswordGeneratorBuilder setUseDigits(boolean useDigits) {
            this.useDigits = useDigits;
            return this;
        }

        public PasswordGeneratorBuilder setUseLowercase(boolean useLowercase) {
            this.useLowercase = useLowercase;
            return this;
        }

        public PasswordGeneratorBuilder setUseSymbols(boolean useSymbols) {
            this.useSymbols = useSymbols;
            return this;
        }

        public PasswordGeneratorBuilder setUseUppercase(boolean useUppercase) {
            this.useUppercase = useUppercase;
            return this;
        }
    }

}
