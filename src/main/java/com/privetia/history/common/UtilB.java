/*
 * Holds a set of public mutable int fields that the step methods read and overwrite, so each
 * step's result depends on which steps ran earlier on the same instance. The combination methods
 * call their steps left to right, as Java evaluates operands, so earlier calls change the fields
 * that later calls read.
 */
package com.privetia.history.common;

public class UtilB {
	public int VALUE9 = 42;
	public int VALUE11 = 6;
	public int VALUE13 = 3;
	public int VALUE3 = 309;
	public int VALUE23 = 35;
	public int VALUE39 = 6;
	public int VALUE40 = 298;
	public int VALUE24 = 42;
	public int VALUE14 = -97;
	public int VALUE19 = 6;
	public int VALUE57 = 16;
	public int VALUE6 = 27;
	public int VALUE21 = 8;
	public int VALUE22 = 22;
	public int VALUE7 = 8;
	public int VALUE10 = 8;
	public int VALUE8 = 232;
	public int VALUE25 = -126;
	public int VALUE26 = 6;
	public int VALUE12 = 2;
	public int VALUE28 = 8;
	public int VALUE33 = 3;
	public int VALUE34 = 9;
	public int VALUE29 = 99;
	public int VALUE30 = 2;
	public int VALUE4 = 5;
	public int VALUE5 = 5;
	public int VALUE31 = 16;
	public int VALUE32 = 12;
	public int VALUE36 = 6;
	public int VALUE69 = 19;
	public int VALUE16 = 8;
	public int VALUE15 = 5;
	public int VALUE18 = 43;
	public int VALUE17 = 99;
	public int VALUE37 = 8;
	public int VALUE38 = -96;
	public int VALUE41 = 6;
	public int VALUE45 = 75;
	public int VALUE35 = -46;
	public int VALUE47 = 66;
	public int VALUE1 = 1;
	public int VALUE2 = 2;
	public int VALUE80 = 149;
	
	/**
	 * On a fresh instance this sets VALUE17 to 16 - (-46) = 62 and VALUE6 to 42, and returns 1 -
	 * 12 = -11.
	 */
	public int step1() {
		VALUE17 = VALUE31 - VALUE35;
		VALUE6 = VALUE24;
		return VALUE1 - VALUE32;
	}
	
	public int step2() {
		VALUE26 = VALUE31;
		VALUE7 = VALUE34 - VALUE32 - 1;
		return VALUE1 - VALUE32;
	}
	
	/**
	 * Reads VALUE6, so the result shifts if step1 ran first: VALUE3 becomes 9 - 27 = -18 on a
	 * fresh instance but 9 - 42 = -33 after step1.
	 */
	public int step3() {
		VALUE3 = VALUE34 - VALUE6;
		VALUE15 = VALUE5 + 1;
		return VALUE19 + VALUE32;
	}
	
	/**
	 * Fresh, VALUE16 becomes 16 + 8 = 24 and the method returns 24 + 8 = 32; after step2 VALUE7 is
	 * -4, so it returns 20.
	 */
	public int step4() {
		VALUE16 = VALUE31 + VALUE7;
		VALUE8 = VALUE3 - 1;
		return VALUE16 + VALUE28;
	}
	
	/**
	 * Runs step4 for its side effects as well as its value; fresh, VALUE30 becomes 16 - 32 = -16
	 * and the method returns 3.
	 */
	public int step5() {
		VALUE30 = VALUE31 - step4();
		return VALUE41 - VALUE13;
	}
	
	public int step6() {
		VALUE29 = VALUE31 - VALUE35;
		VALUE23 = VALUE30 + VALUE29;
		return VALUE23 + VALUE15;
	}
	
	/**
	 * Reads VALUE37, which step8 sets to 9, and VALUE23, which step6 and step9 both overwrite.
	 */
	public int step7() {
		VALUE25 = VALUE37;
		return VALUE23 + VALUE25;
	}
	
	public int step8() {
		VALUE19 = VALUE3 + VALUE13;
		VALUE37 = VALUE34;
		return VALUE19 + VALUE37;
	}
	
	/**
	 * Fresh, this returns 99 + 22 = 121; after step6 has set VALUE29 to 62, it returns 84.
	 */
	public int step9() {
		VALUE23 = VALUE5 - 2;
		return VALUE29 + VALUE22;
	}
	
	public int step1MinusStep9() {
		return step1() - step9();
	}
	
	/**
	 * Fresh: step3 sets VALUE3 to -18 and returns 18, then step8 sets VALUE19 to -15 and returns
	 * -6, giving 24.
	 */
	public int step3MinusStep8() {
		return step3() - step8();
	}
	
	public int step1PlusStep2() {
		return step1() + step2();
	}
	
	public int step9PlusStep5() {
		return step9() + step5();
	}
	
	public int step5PlusTwo() {
		return step5() + 2;
	}
	
	public int step3PlusStep2MinusStep8() {
		return step3() + step2() - step8();
	}
	
	public int step3PlusStep2() {
		return step3() + step2();
	}
	
	public int step1MinusStep8() {
		return step1() - step8();
	}
	
	public int step5MinusStep9MinusStep8() {
		return step5() - step9() - step8();
	}
	
	/**
	 * step5 runs step4 again, so step4 executes twice; fresh, this returns 32 - 3 = 29.
	 */
	public int step4MinusStep5() {
		return step4() - step5();
	}
	
	public int step1MinusOne() {
		return step1() - 1;
	}
	
	public int step3MinusStep9() {
		return step3() - step9();
	}
	
	/**
	 * Declared with a void return type, so it is an ordinary method named like the class, not a
	 * constructor; the field initializers alone set the starting values.
	 */
	public void UtilB() {
	}
}
