/*
 * Two immutable millisecond values: Stamp marks a point in time taken from the system clock or a
 * Date, and Time holds a duration rounded to whole milliseconds. Time converts to and from
 * seconds, minutes, hours and days through its static unit constants. It measures against a Stamp
 * by taking that Stamp's distance to or from Stamp.now(). Arithmetic returns a new Time rather
 * than changing the receiver.
 */
package com.dranonor.common;

import java.util.Date;
import java.util.Objects;

public final class CommonTime {

	
	public static class Stamp implements Comparable<Stamp> {

		private final long value;
		
		protected Stamp(final long value) {
			this.value = value;
		}
		
		public static Stamp now() {
			return new Stamp(System.currentTimeMillis());
		}

		public static Stamp at(final Date date) {
			return new Stamp(date.getTime());
		}


		/**
		 * Positive when the argument is later: a stamp at 1000 ms measured to one at 4000 ms gives
		 * 3000.
		 */
		public long distanceTo(final Stamp time) {
			return (time.value - this.value);
		}

		
		@Override
		public int compareTo(Stamp o) {
			return Long.compare(value, o.value); 
		}
		
		@Override
		public boolean equals(final Object obj) {
		    if (obj instanceof Stamp) return (this.value == ((Stamp)obj).value);
		    return super.equals(obj);
		}
		
		@Override
		public int hashCode() {
			return Objects.hash(value);
		}
		
	}
	
	
	public static class Time {

		public final static Time ZERO;
		
		public final static int MILLISECONDS_IN_SECOND;
		public final static int SECONDS_IN_MINUTE;
		public final static int MINUTES_IN_HOUR;
		public final static int HOURS_IN_DAY;
        public final static int SECONDS_IN_HOUR;
        public final static int SECONDS_IN_DAY;

		static {
		    // The constructor reads none of the unit constants, so creating ZERO before they are
		    // assigned does not depend on them.
		    ZERO = new Time(0);
		    
			MILLISECONDS_IN_SECOND = 1000;
			SECONDS_IN_MINUTE = 60;
			MINUTES_IN_HOUR = 60;
			HOURS_IN_DAY = 24;
			
			SECONDS_IN_HOUR = SECONDS_IN_MINUTE * MINUTES_IN_HOUR;
            SECONDS_IN_DAY = SECONDS_IN_HOUR * HOURS_IN_DAY;
		}
		
		
		private final long value;

		/**
		 * Rounds to the nearest millisecond, so fromSeconds(0.0004) stores 0, while
		 * fromMinutes(0.5) stores 30000.
		 */
		protected Time(final double value) {
			this.value = Math.round(value);
		}
		

		public static Time fromMillis(final long milliseconds) {
			return new Time(milliseconds);
		}
		
		public static Time fromSeconds(final double seconds) {
			return new Time(seconds * MILLISECONDS_IN_SECOND);
		}
		
		public static Time fromMinutes(final double minutes) {
			return new Time(minutes * SECONDS_IN_MINUTE * MILLISECONDS_IN_SECOND);
		}
		
		public static Time fromHours(final double hours) {
			return new Time(hours * SECONDS_IN_HOUR * MILLISECONDS_IN_SECOND);
		}
		
		public static Time fromDays(final int days) {
			// computed in double to avoid int overflow for larger day counts
			return new Time((double) days * SECONDS_IN_DAY * MILLISECONDS_IN_SECOND);
		}

		
		public double inSeconds() {
			return (double)value / MILLISECONDS_IN_SECOND;
		}

		public double inMinutes() {
			// The divisors are int products within int range: 60000 for minutes, 3600000 for hours
			// and 86400000 for days; for example, 90000 ms gives 1.5 minutes.
			return (double)value / (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE);
		}

		public double inHours() {
			return (double)value / (MILLISECONDS_IN_SECOND * SECONDS_IN_HOUR);
		}

		public double inDays() {
			return (double)value / (MILLISECONDS_IN_SECOND * SECONDS_IN_DAY);
		}
		
		
		/**
		 * Divides in double by the capacity, so a capacity of 0 gives infinity or NaN instead of
		 * throwing.
		 */
		public double in(final IMessure messure) {
			return ((double)value / messure.getCapacity());
		}
		

		/**
		 * Milliseconds from the current clock to the given stamp; the result is negative once that
		 * stamp is in the past.
		 */
		public Time leftTo(final Stamp time) {
			return fromMillis(Stamp.now().distanceTo(time));
		}
		
		/**
		 * Milliseconds elapsed since the stamp, read from the clock at the moment of the call.
		 */
		public Time passedFrom(final Stamp stamp) {
			return fromMillis(stamp.distanceTo(Stamp.now()));
		}


		/**
		 * Builds a new Time by passing the long sum through the double constructor.
		 */
		public Time add(final Time time) {
			return new Time(this.value + time.value);
		}
		
		public Time substract(final Time time) {
			return new Time(this.value - time.value);
		}

		
		protected long getValue() {
			return value;
		}
		
	}
	
	/**
	 * Unit passed to Time.in; the stored milliseconds are divided by getCapacity.
	 */
	public interface IMessure {
		long getCapacity();
	}
	
}
