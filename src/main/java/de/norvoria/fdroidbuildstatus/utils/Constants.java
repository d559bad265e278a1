/*
 * Shared time spans in milliseconds, built up from one hour.
 */
package de.norvoria.fdroidbuildstatus.utils;

public interface Constants {
    interface TIME {
        /**
         * Int product 3,600,000 fits before widening to long.
         */
        long ONE_HOUR = 1000 * 60 * 60;
        long TWO_HOURS = ONE_HOUR * 2;
        long ONE_DAY = ONE_HOUR * 24;
    }

}
