/*
 * Holds 83 PointF references, point1 through point83, each behind a getter and setter pair with no
 * other logic. Setters store whatever reference is passed, null included, and getters hand back
 * that same reference. Since PointF is mutable, a caller who changes a returned point changes the
 * one stored here. No array or list backs the points, so there is no access by index, and nothing
 * in this class fills them.
 */
package com.mideto.skintest.facedetect.bean;

import android.graphics.PointF;

public class Landmark {
/**
 * point1 is declared above the accessors while point2 to point83 come after the last setter; the
 * order changes nothing, as every field starts as null.
 */
private PointF point1;
/**
 * Like every getter here, returns null until the matching setter has run, and afterwards the exact
 * reference last passed in.
 */
public PointF getPoint1() {
	return point1;
}
/**
 * No copy is made: after setPoint1(p), a later p.x = 3 makes getPoint1().x read 3 as well. Passing
 * null clears the point.
 */
public void setPoint1(PointF point1) {
	this.point1 = point1;
}
/**
 * Numbering is one-based and has no gaps: the second point is point2, and there is no point0.
 */
public PointF getPoint2() {
	return point2;
}
public void setPoint2(PointF point2) {
	this.point2 = point2;
}
public PointF getPoint3() {
	return point3;
}
public void setPoint3(PointF point3) {
	this.point3 = point3;
}
public PointF getPoint4() {
	return point4;
}
public void setPoint4(PointF point4) {
	this.point4 = point4;
}
public PointF getPoint5() {
	return point5;
}
public void setPoint5(PointF point5) {
	this.point5 = point5;
}
public PointF getPoint6() {
	return point6;
}
public void setPoint6(PointF point6) {
	this.point6 = point6;
}
public PointF getPoint7() {
	return point7;
}
/**
 * One PointF may go to two setters, and then both points are the same object: after setPoint7(p)
 * and setPoint8(p), p.set(1, 2) makes both getPoint7 and getPoint8 report (1, 2).
 */
public void setPoint7(PointF point7) {
	this.point7 = point7;
}
public PointF getPoint8() {
	return point8;
}
public void setPoint8(PointF point8) {
	this.point8 = point8;
}
public PointF getPoint9() {
	return point9;
}
public void setPoint9(PointF point9) {
	this.point9 = point9;
}
/**
 * From point10 on the names have two digits, so sorting accessor names as text puts getPoint10
 * before getPoint2, unlike numeric order.
 */
public PointF getPoint10() {
	return point10;
}
public void setPoint10(PointF point10) {
	this.point10 = point10;
}
public PointF getPoint11() {
	return point11;
}
public void setPoint11(PointF point11) {
	this.point11 = point11;
}
public PointF getPoint12() {
	return point12;
}
public void setPoint12(PointF point12) {
	this.point12 = point12;
}
public PointF getPoint13() {
	return point13;
}
public void setPoint13(PointF point13) {
	this.point13 = point13;
}
public PointF getPoint14() {
	return point14;
}
/**
 * A later call replaces the earlier one: setPoint14(new PointF(1, 1)) followed by setPoint14(null)
 * leaves getPoint14 returning null.
 */
public void setPoint14(PointF point14) {
	this.point14 = point14;
}
public PointF getPoint15() {
	return point15;
}
public void setPoint15(PointF point15) {
	this.point15 = point15;
}
public PointF getPoint16() {
	return point16;
}
public void setPoint16(PointF point16) {
	this.point16 = point16;
}
public PointF getPoint17() {
	return point17;
}
public void setPoint17(PointF point17) {
	this.point17 = point17;
}
public PointF getPoint18() {
	return point18;
}
public void setPoint18(PointF point18) {
	this.point18 = point18;
}
public PointF getPoint19() {
	return point19;
}
public void setPoint19(PointF point19) {
	this.point19 = point19;
}
public PointF getPoint20() {
	return point20;
}
public void setPoint20(PointF point20) {
	this.point20 = point20;
}
public PointF getPoint21() {
	return point21;
}
public void setPoint21(PointF point21) {
	this.point21 = point21;
}
/**
 * Each pair follows the getX and setX bean naming pattern, so bean introspection reports
 * properties point1 through point83; this pair is point22.
 */
public PointF getPoint22() {
	return point22;
}
public void setPoint22(PointF point22) {
	this.point22 = point22;
}
public PointF getPoint23() {
	return point23;
}
public void setPoint23(PointF point23) {
	this.point23 = point23;
}
public PointF getPoint24() {
	return point24;
}
public void setPoint24(PointF point24) {
	this.point24 = point24;
}
public PointF getPoint25() {
	return point25;
}
public void setPoint25(PointF point25) {
	this.point25 = point25;
}
public PointF getPoint26() {
	return point26;
}
public void setPoint26(PointF point26) {
	this.point26 = point26;
}
/**
 * No method here reads several points together; a distance or bounding box between points needs
 * each one fetched through its own getter.
 */
public PointF getPoint27() {
	return point27;
}
public void setPoint27(PointF point27) {
	this.point27 = point27;
}
public PointF getPoint28() {
	return point28;
}
public void setPoint28(PointF point28) {
	this.point28 = point28;
}
public PointF getPoint29() {
	return point29;
}
public void setPoint29(PointF point29) {
	this.point29 = point29;
}
public PointF getPoint30() {
	return point30;
}
public void setPoint30(PointF point30) {
	this.point30 = point30;
}
public PointF getPoint31() {
	return point31;
}
public void setPoint31(PointF point31) {
	this.point31 = point31;
}
public PointF getPoint32() {
	return point32;
}
public void setPoint32(PointF point32) {
	this.point32 = point32;
}
public PointF getPoint33() {
	return point33;
}
public void setPoint33(PointF point33) {
	this.point33 = point33;
}
/**
 * Getters have no side effects: repeated calls return the same reference as long as no setter runs
 * in between.
 */
public PointF getPoint34() {
	return point34;
}
public void setPoint34(PointF point34) {
	this.point34 = point34;
}
public PointF getPoint35() {
	return point35;
}
public void setPoint35(PointF point35) {
	this.point35 = point35;
}
public PointF getPoint36() {
	return point36;
}
public void setPoint36(PointF point36) {
	this.point36 = point36;
}
public PointF getPoint37() {
	return point37;
}
public void setPoint37(PointF point37) {
	this.point37 = point37;
}
public PointF getPoint38() {
	return point38;
}
public void setPoint38(PointF point38) {
	this.point38 = point38;
}
public PointF getPoint39() {
	return point39;
}
public void setPoint39(PointF point39) {
	this.point39 = point39;
}
public PointF getPoint40() {
	return point40;
}
/**
 * The setter never looks at the coordinates, so any float values, negative or NaN included, are
 * kept exactly as they are in the PointF passed in.
 */
public void setPoint40(PointF point40) {
	this.point40 = point40;
}
public PointF getPoint41() {
	return point41;
}
public void setPoint41(PointF point41) {
	this.point41 = point41;
}
public PointF getPoint42() {
	return point42;
}
public void setPoint42(PointF point42) {
	this.point42 = point42;
}
public PointF getPoint43() {
	return point43;
}
public void setPoint43(PointF point43) {
	this.point43 = point43;
}
public PointF getPoint44() {
	return point44;
}
public void setPoint44(PointF point44) {
	this.point44 = point44;
}
public PointF getPoint45() {
	return point45;
}
public void setPoint45(PointF point45) {
	this.point45 = point45;
}
public PointF getPoint46() {
	return point46;
}
public void setPoint46(PointF point46) {
	this.point46 = point46;
}
public PointF getPoint47() {
	return point47;
}
public void setPoint47(PointF point47) {
	this.point47 = point47;
}
public PointF getPoint48() {
	return point48;
}
public void setPoint48(PointF point48) {
	this.point48 = point48;
}
public PointF getPoint49() {
	return point49;
}
public void setPoint49(PointF point49) {
	this.point49 = point49;
}
/**
 * Visiting all points takes 83 separate calls; summing x means getPoint1().x through
 * getPoint83().x, and any point still null throws NullPointerException when its x is read.
 */
public PointF getPoint50() {
	return point50;
}
public void setPoint50(PointF point50) {
	this.point50 = point50;
}
public PointF getPoint51() {
	return point51;
}
public void setPoint51(PointF point51) {
	this.point51 = point51;
}
public PointF getPoint52() {
	return point52;
}
public void setPoint52(PointF point52) {
	this.point52 = point52;
}
public PointF getPoint53() {
	return point53;
}
public void setPoint53(PointF point53) {
	this.point53 = point53;
}
public PointF getPoint54() {
	return point54;
}
public void setPoint54(PointF point54) {
	this.point54 = point54;
}
public PointF getPoint55() {
	return point55;
}
public void setPoint55(PointF point55) {
	this.point55 = point55;
}
/**
 * A caller wanting a snapshot that later changes cannot reach has to build its own PointF from x
 * and y, since the getter returns the stored object.
 */
public PointF getPoint56() {
	return point56;
}
public void setPoint56(PointF point56) {
	this.point56 = point56;
}
public PointF getPoint57() {
	return point57;
}
public void setPoint57(PointF point57) {
	this.point57 = point57;
}
public PointF getPoint58() {
	return point58;
}
public void setPoint58(PointF point58) {
	this.point58 = point58;
}
public PointF getPoint59() {
	return point59;
}
public void setPoint59(PointF point59) {
	this.point59 = point59;
}
/**
 * equals is not overridden, so two Landmark objects holding equal points compare unequal unless
 * they are the same instance.
 */
public PointF getPoint60() {
	return point60;
}
public void setPoint60(PointF point60) {
	this.point60 = point60;
}
public PointF getPoint61() {
	return point61;
}
public void setPoint61(PointF point61) {
	this.point61 = point61;
}
public PointF getPoint62() {
	return point62;
}
public void setPoint62(PointF point62) {
	this.point62 = point62;
}
public PointF getPoint63() {
	return point63;
}
public void setPoint63(PointF point63) {
	this.point63 = point63;
}
public PointF getPoint64() {
	return point64;
}
public void setPoint64(PointF point64) {
	this.point64 = point64;
}
public PointF getPoint65() {
	return point65;
}
public void setPoint65(PointF point65) {
	this.point65 = point65;
}
public PointF getPoint66() {
	return point66;
}
public void setPoint66(PointF point66) {
	this.point66 = point66;
}
public PointF getPoint67() {
	return point67;
}
public void setPoint67(PointF point67) {
	this.point67 = point67;
}
public PointF getPoint68() {
	return point68;
}
/**
 * Only the implicit no-argument constructor exists, so a new Landmark has all 83 points null until
 * each setter is called.
 */
public void setPoint68(PointF point68) {
	this.point68 = point68;
}
public PointF getPoint69() {
	return point69;
}
public void setPoint69(PointF point69) {
	this.point69 = point69;
}
public PointF getPoint70() {
	return point70;
}
public void setPoint70(PointF point70) {
	this.point70 = point70;
}
public PointF getPoint71() {
	return point71;
}
public void setPoint71(PointF point71) {
	this.point71 = point71;
}
public PointF getPoint72() {
	return point72;
}
public void setPoint72(PointF point72) {
	this.point72 = point72;
}
public PointF getPoint73() {
	return point73;
}
public void setPoint73(PointF point73) {
	this.point73 = point73;
}
public PointF getPoint74() {
	return point74;
}
public void setPoint74(PointF point74) {
	this.point74 = point74;
}
public PointF getPoint75() {
	return point75;
}
/**
 * Setters return void and cannot be chained; filling every point takes one statement per setter,
 * 83 in all.
 */
public void setPoint75(PointF point75) {
	this.point75 = point75;
}
public PointF getPoint76() {
	return point76;
}
public void setPoint76(PointF point76) {
	this.point76 = point76;
}
public PointF getPoint77() {
	return point77;
}
public void setPoint77(PointF point77) {
	this.point77 = point77;
}
public PointF getPoint78() {
	return point78;
}
public void setPoint78(PointF point78) {
	this.point78 = point78;
}
public PointF getPoint79() {
	return point79;
}
public void setPoint79(PointF point79) {
	this.point79 = point79;
}
public PointF getPoint80() {
	return point80;
}
public void setPoint80(PointF point80) {
	this.point80 = point80;
}
public PointF getPoint81() {
	return point81;
}
public void setPoint81(PointF point81) {
	this.point81 = point81;
}
public PointF getPoint82() {
	return point82;
}
public void setPoint82(PointF point82) {
	this.point82= point82;
}
/**
 * point83 is the last point: 83 fields with two accessors each make 166 methods, and the class has
 * no others.
 */
public PointF getPoint83() {
	return point83;
}
public void setPoint83(PointF point83) {
	this.point83 = point83;
}
/**
 * point2 to point83 follow, one private field per point, each reached only through its own getter
 * and setter.
 */
private PointF point2;
private PointF point3;
private PointF point4;
private PointF point5;
private PointF point6;
private PointF point7;
private PointF point8;
private PointF point9;
private PointF point10;
private PointF point11;
private PointF point12;
private PointF point13;
private PointF point14;
private PointF point15;
private PointF point16;
private PointF point17;
private PointF point18;
private PointF point19;
private PointF point20;
private PointF point21;
private PointF point22;
private PointF point23;
private PointF point24;
private PointF point25;
private PointF point26;
private PointF point27;
private PointF point28;
private PointF point29;
private PointF point30;
private PointF point31;
private PointF point32;
private PointF point33;
private PointF point34;
private PointF point35;
private PointF point36;
private PointF point37;
private PointF point38;
private PointF point39;
private PointF point40;
private PointF point41;
/**
 * toString is not overridden either, so printing a Landmark shows the class name and a hash code
 * rather than any coordinates.
 */
private PointF point42;
private PointF point43;
private PointF point44;
private PointF point45;
private PointF point46;
private PointF point47;
private PointF point48;
private PointF point49;
private PointF point50;
private PointF point51;
private PointF point52;
private PointF point53;
private PointF point54;
private PointF point55;
private PointF point56;
private PointF point57;
private PointF point58;
private PointF point59;
private PointF point60;
private PointF point61;
/**
 * There is no bulk copy or reset method; clearing all points means passing null to each of the 83
 * setters.
 */
private PointF point62;
private PointF point63;
private PointF point64;
private PointF point65;
private PointF point66;
private PointF point67;
private PointF point68;
private PointF point69;
private PointF point70;
private PointF point71;
private PointF point72;
private PointF point73;
private PointF point74;
private PointF point75;
private PointF point76;
private PointF point77;
private PointF point78;
private PointF point79;
private PointF point80;
private PointF point81;
private PointF point82;
/**
 * Last field; a point84 would need a new field plus its getter and setter, since no other code
 * here depends on the number of points.
 */
private PointF point83;


}
