/*
 * Applies one fixed network of bitwise operations to the word fields of a CipherState and updates
 * them in place. The constructor binds the transform to one state object. Each call of transform
 * then runs one straight-line sequence of AND, AND-NOT, OR and XOR steps over the slice fields,
 * with no loops or branches. Because only bitwise operators are used, each bit position of every
 * word is computed independently of the others. Many fields serve as scratch registers that are
 * rewritten several times, while others change by having a freshly built expression XORed into
 * them, so each step depends on those before it and the order cannot be rearranged.
 */
package unnamed;

/**
 * Keeps no data of its own apart from the state reference, so the outcome of transform depends
 * only on the values the slice fields hold when the call begins, including whatever an earlier
 * call or another holder of the same state left there.
 */
final class RoundTransform implements BlockTransform {
	
	/**
	 * Set once by the constructor and read on every step; because the reference is stored as
	 * given, any other code holding this same CipherState sees each update that transform makes.
	 */
	private final CipherState state;

	RoundTransform(CipherState cipherState) {
		// No check is made here: a null state is accepted and only shows up as a
		// NullPointerException at the first field access inside transform, before any field has
		// been changed.
		this.state = cipherState;
	}
	
	// Bitsliced boolean round over the shared state words; the byte arrays are neither read nor written here.
	@Override
	public final void transform(byte []input, byte []output) {
// Each step combines two words with one operator and stores the result in a field, which may be
// one of its own operands; a & ~b is the AND-NOT form. Example in four lanes: slice29 = 1100 and
// slice45 = 1010 give 0100 here, and the XOR that follows flips only the second lane of slice149.
state.slice118=state.slice29 & ~state.slice45;
state.slice149=state.slice118 ^ state.slice149;
// slice118 can be overwritten at once because its previous value has just been folded into
// slice149; it now holds slice103 ^ (slice53 | slice45).
state.slice118=state.slice53 | state.slice45;
state.slice118=state.slice103 ^ state.slice118;
state.slice88=state.slice45 ^ state.slice29;
state.slice141=state.slice88 ^ state.slice53;
state.slice77=state.slice88 & ~state.slice53;
state.slice139=state.slice45 & state.slice29;
state.slice140=state.slice139 & ~state.slice53;
// slice139 ^ (slice139 & ~slice53) reduces to slice139 & slice53: a lane with slice139 = 1 and
// slice53 = 0 gives 1 ^ 1 = 0, a lane with both 1 gives 1 ^ 0 = 1, and any lane with slice139 = 0
// gives 0.
state.slice140=state.slice139 ^ state.slice140;
state.slice159=state.slice53 | state.slice139;
state.slice159=state.slice103 ^ state.slice159;
// slice112 gets the same slice53 | slice139 that slice159 received before slice103 was XORed in;
// slice112 keeps the bare OR until slice37 is ready further down.
state.slice112=state.slice53 | state.slice139;
// Since slice139 is slice45 & slice29, slice29 & ~slice139 equals slice29 & ~slice45: a lane with
// slice29 = 1 and slice45 = 1 gives 0, and one with slice29 = 1 and slice45 = 0 gives 1.
state.slice104=state.slice29 & ~state.slice139;
state.slice67=state.slice53 | state.slice104;
state.slice67=state.slice103 ^ state.slice67;
state.slice164=state.slice139 & ~state.slice53;
state.slice164=state.slice45 ^ state.slice164;
state.slice129=state.slice139 & ~state.slice53;
state.slice129=state.slice29 ^ state.slice129;
// slice82 starts from the value it held at entry: lanes where slice34 is 1 are cleared, then
// slice99 is XORed in, so the result changes with whatever an earlier call or setup left in
// slice82.
state.slice82=state.slice82 & ~state.slice34;
state.slice82=state.slice99 ^ state.slice82;
// The next steps build slice82 ^ (slice50 & ~(slice100 ^ (slice34 | slice72))) and fold it into
// slice7. slice72 is read here at its entry value, before it is reused as scratch for slice2 ^
// (slice26 & slice34).
state.slice72=state.slice34 | state.slice72;
state.slice72=state.slice100 ^ state.slice72;
state.slice72=state.slice50 & ~state.slice72;
state.slice72=state.slice82 ^ state.slice72;
state.slice7=state.slice72 ^ state.slice7;
state.slice72=state.slice26 & state.slice34;
state.slice72=state.slice2 ^ state.slice72;
// This chain of four XORs changes slice25 by slice72 ^ slice133 ^ slice73 ^ slice85 as they stand
// now. The partial sums written into slice133, slice73 and slice85 are replaced straight
// afterwards, so only slice25 keeps the result. If one lane of those four reads 1, 1, 0, 1, that
// lane of slice25 flips.
state.slice133=state.slice72 ^ state.slice133;
state.slice73=state.slice133 ^ state.slice73;
state.slice85=state.slice73 ^ state.slice85;
state.slice25=state.slice85 ^ state.slice25;
state.slice85=state.slice17 & ~state.slice25;
// slice73 and slice133 both receive slice25 | slice17. XORing slice17 into the slice133 copy turns
// it into slice25 & ~slice17: a lane with slice25 = 1 and slice17 = 0 gives 1 ^ 0 = 1, and any
// lane with slice17 = 1 gives 1 ^ 1 = 0.
state.slice73=state.slice25 | state.slice17;
state.slice133=state.slice25 | state.slice17;
state.slice133=state.slice17 ^ state.slice133;
// With the next step, slice133 ends as slice33 & ~(slice25 & ~slice17) & ~slice9, so it is nonzero
// only in lanes where slice33 is 1 and slice9 is 0.
state.slice133=state.slice33 & ~state.slice133;
state.slice133=state.slice133 & ~state.slice9;
// slice106 is ORed with slice25 in place, so every lane it already had set stays set; the value
// waits until the slice155 chain below is XORed into it.
state.slice106=state.slice25 | state.slice106;
state.slice117=state.slice117 & ~state.slice34;
state.slice117=state.slice155 ^ state.slice117;
// Two chained folds: slice132 absorbs the new slice117, and slice57 absorbs the updated slice132,
// so slice57 changes by slice117 ^ the entry value of slice132. Many of the following steps read
// this new slice57, so it has to be settled first.
state.slice132=state.slice117 ^ state.slice132;
state.slice57=state.slice132 ^ state.slice57;
// slice132 is reused to hold slice57 & slice41, which the next steps combine with slice147,
// slice33 and slice41, and which slice155 reads again much later.
state.slice132=state.slice57 & state.slice41;
state.slice147=state.slice132 ^ state.slice147;
state.slice147=state.slice147 | state.slice3;
// slice147 ends as slice57 ^ ((slice132 ^ entry slice147) | slice3), with slice132 now slice57 &
// slice41; it is held until the slice72 chain further down reads it.
state.slice147=state.slice57 ^ state.slice147;
state.slice117=state.slice33 & state.slice132;
// slice132 ^ (slice33 & slice132) equals slice132 & ~slice33: a lane with slice132 = 1 and slice33
// = 1 gives 1 ^ 1 = 0, and one with slice33 = 0 keeps the 1.
state.slice117=state.slice132 ^ state.slice117;
state.slice102=state.slice117 ^ state.slice102;
state.slice102=state.slice25 | state.slice102;
state.slice117=state.slice41 & ~state.slice132;
// slice155 and slice72 take the same value, slice33 & ~slice117. slice72 is narrowed to slice3 &
// ~that at once, while slice155 keeps it until slice66 is XORed in.
state.slice155=state.slice33 & ~state.slice117;
state.slice72=state.slice33 & ~state.slice117;
state.slice72=state.slice3 & ~state.slice72;
state.slice82=state.slice117 ^ state.slice33;
state.slice100=state.slice41 & ~state.slice57;
state.slice100=state.slice33 & state.slice100;
state.slice99=state.slice3 & ~state.slice100;
// slice119 absorbs slice57 in place, and this new value feeds slice74 through two ORs and an XOR
// before slice119 is reused for slice33 & slice57.
state.slice119=state.slice57 ^ state.slice119;
state.slice74=state.slice119 | state.slice3;
state.slice74=state.slice25 | state.slice74;
state.slice74=state.slice119 ^ state.slice74;
state.slice74=state.slice49 | state.slice74;
state.slice119=state.slice33 & state.slice57;
state.slice56=state.slice119 & ~state.slice3;
state.slice124=state.slice57 & ~state.slice41;
state.slice154=state.slice124 ^ state.slice154;
state.slice124=state.slice3 & state.slice154;
state.slice124=state.slice25 | state.slice124;
// slice138 holds slice57 | slice41; it is XORed into the entry value of slice66 here and into
// slice99 and slice124 further on, so it must stay intact until those steps.
state.slice138=state.slice57 | state.slice41;
state.slice66=state.slice138 ^ state.slice66;
state.slice72=state.slice66 ^ state.slice72;
state.slice102=state.slice72 ^ state.slice102;
state.slice99=state.slice138 ^ state.slice99;
state.slice99=state.slice99 & ~state.slice25;
state.slice72=state.slice3 & ~state.slice57;
state.slice66=state.slice57 ^ state.slice41;
state.slice81=state.slice33 & state.slice66;
state.slice81=state.slice117 ^ state.slice81;
state.slice81=state.slice3 & ~state.slice81;
state.slice81=state.slice119 ^ state.slice81;
state.slice81=state.slice81 & ~state.slice25;
state.slice81=state.slice56 ^ state.slice81;
// The OR with slice49 sets every lane where slice49 is 1 no matter what the earlier terms were;
// only after that is slice102 XORed in and the whole value folded into slice105.
state.slice81=state.slice49 | state.slice81;
state.slice81=state.slice102 ^ state.slice81;
state.slice105=state.slice81 ^ state.slice105;
state.slice143=state.slice66 ^ state.slice143;
state.slice143=state.slice143 ^ state.slice3;
// slice155 is reused three times in a row as scratch. Each value is consumed, by slice106, then
// slice99, then slice124, before the next overwrite, which is why these steps must keep exactly
// this order.
state.slice155=state.slice66 ^ state.slice155;
state.slice155=state.slice155 & ~state.slice3;
state.slice155=state.slice82 ^ state.slice155;
state.slice106=state.slice155 ^ state.slice106;
state.slice155=state.slice3 & state.slice66;
state.slice155=state.slice82 ^ state.slice155;
state.slice99=state.slice155 ^ state.slice99;
state.slice155=state.slice33 & state.slice66;
state.slice155=state.slice132 ^ state.slice155;
state.slice155=state.slice155 | state.slice3;
state.slice155=state.slice154 ^ state.slice155;
// slice124 collects slice155, is cleared where slice49 is 1, has slice106 XORed in and is folded
// into slice0; after that slice124 is rebuilt from slice33 and slice66 for slice74.
state.slice124=state.slice155 ^ state.slice124;
state.slice124=state.slice124 & ~state.slice49;
state.slice124=state.slice106 ^ state.slice124;
state.slice0=state.slice124 ^ state.slice0;
state.slice124=state.slice33 & ~state.slice66;
state.slice124=state.slice138 ^ state.slice124;
state.slice124=state.slice124 | state.slice3;
state.slice124=state.slice100 ^ state.slice124;
state.slice124=state.slice124 & ~state.slice25;
state.slice124=state.slice143 ^ state.slice124;
// slice74, built earlier from slice119, slice3, slice25 and slice49, now absorbs the rebuilt
// slice124 and is folded into slice14.
state.slice74=state.slice124 ^ state.slice74;
state.slice14=state.slice74 ^ state.slice14;
state.slice144=state.slice66 ^ state.slice144;
// slice144 was updated in place with slice66 just before, and its new value is XORed into slice72,
// which still holds slice3 & ~slice57; the chain ends in the fold into slice36.
state.slice72=state.slice144 ^ state.slice72;
state.slice72=state.slice25 | state.slice72;
state.slice72=state.slice147 ^ state.slice72;
state.slice72=state.slice72 | state.slice49;
state.slice72=state.slice99 ^ state.slice72;
state.slice36=state.slice72 ^ state.slice36;
// slice72 now holds slice6 | slice36 and stays untouched until it is combined with slice59 in the
// slice44 section, so no step in between may reuse slice72 as scratch.
state.slice72=state.slice6 | state.slice36;
state.slice59=state.slice130 | state.slice59;
state.slice59=state.slice18 ^ state.slice59;
// slice48 absorbs slice18 ^ (slice130 | entry slice59) and then acts as a mask for a run of steps
// that each combine it with a field's own entry value, for example slice150 = slice48 & ~slice150.
state.slice48=state.slice59 ^ state.slice48;
state.slice70=state.slice70 & state.slice48;
state.slice70=state.slice123 ^ state.slice70;
state.slice150=state.slice48 & ~state.slice150;
state.slice150=state.slice122 ^ state.slice150;
state.slice150=state.slice150 & ~state.slice86;
state.slice131=state.slice48 & ~state.slice131;
state.slice131=state.slice153 ^ state.slice131;
state.slice93=state.slice48 & ~state.slice93;
state.slice93=state.slice114 ^ state.slice93;
state.slice93=state.slice86 | state.slice93;
state.slice93=state.slice70 ^ state.slice93;
// slice37 is updated here and again much later. Every step in between, including the mixing with
// slice5, slice21 and slice29, reads this first update, so the two updates cannot be merged.
state.slice37=state.slice93 ^ state.slice37;
state.slice93=state.slice37 | state.slice103;
state.slice93=state.slice157 ^ state.slice93;
state.slice93=state.slice7 & ~state.slice93;
state.slice141=state.slice141 ^ state.slice37;
state.slice157=state.slice37 & ~state.slice146;
state.slice157=state.slice140 ^ state.slice157;
state.slice70=state.slice157 & state.slice7;
state.slice70=state.slice157 ^ state.slice70;
state.slice70=state.slice61 & ~state.slice70;
state.slice112=state.slice37 | state.slice112;
state.slice112=state.slice77 ^ state.slice112;
state.slice112=state.slice7 & state.slice112;
// slice159 from the start of the method is cleared where slice37 is 1 before slice89 and slice7
// are applied. slice112, slice118, slice140 and slice88 are reshaped with slice37 in the same way,
// so their early values must still be intact here.
state.slice159=state.slice159 & ~state.slice37;
state.slice159=state.slice89 ^ state.slice159;
state.slice159=state.slice7 & ~state.slice159;
state.slice118=state.slice37 & ~state.slice118;
state.slice118=state.slice146 ^ state.slice118;
state.slice159=state.slice118 ^ state.slice159;
state.slice158=state.slice158 & ~state.slice37;
state.slice158=state.slice53 ^ state.slice158;
state.slice93=state.slice158 ^ state.slice93;
state.slice93=state.slice61 & state.slice93;
state.slice140=state.slice140 & ~state.slice37;
state.slice140=state.slice139 ^ state.slice140;
state.slice140=state.slice7 & ~state.slice140;
state.slice140=state.slice141 ^ state.slice140;
state.slice93=state.slice140 ^ state.slice93;
// slice2 absorbs the combined slice93 and slice140 terms. slice2 was read at its entry value while
// slice72 was built near the start, and every later read sees this new value.
state.slice2=state.slice93 ^ state.slice2;
// slice93, slice140 and slice158 each receive slice135 | slice2, and slice118 gets the same OR
// with the operands swapped; each copy is later shaped with a different partner such as slice24 or
// slice149.
state.slice93=state.slice135 | state.slice2;
state.slice140=state.slice135 | state.slice2;
state.slice141=state.slice135 & ~state.slice2;
state.slice158=state.slice135 | state.slice2;
state.slice118=state.slice2 | state.slice135;
// slice135 ^ (slice2 | slice135) reduces to slice2 & ~slice135: the lane slice2 = 1, slice135 = 0
// gives 1, and any lane with slice135 = 1 gives 1 ^ 1 = 0.
state.slice118=state.slice135 ^ state.slice118;
state.slice103=state.slice37 | state.slice103;
state.slice103=state.slice149 ^ state.slice103;
state.slice67=state.slice37 | state.slice67;
state.slice67=state.slice146 ^ state.slice67;
state.slice112=state.slice67 ^ state.slice112;
state.slice67=state.slice21 & ~state.slice37;
state.slice146=state.slice146 & ~state.slice37;
state.slice146=state.slice164 ^ state.slice146;
state.slice164=state.slice37 | state.slice5;
// slice149 and slice89 both read slice164 while it is still slice37 | slice5, so they must run
// before slice164 is masked down to slice37 & ~slice5 (the lane slice37 = 1, slice5 = 1 then gives
// 1 & 0 = 0).
state.slice149=state.slice21 & state.slice164;
state.slice89=state.slice21 & state.slice164;
state.slice164=state.slice164 & ~state.slice5;
state.slice149=state.slice164 ^ state.slice149;
state.slice149=state.slice29 & ~state.slice149;
state.slice164=state.slice21 & ~state.slice37;
state.slice157=state.slice21 & state.slice37;
state.slice114=state.slice5 & ~state.slice37;
state.slice89=state.slice114 ^ state.slice89;
state.slice101=state.slice89 ^ state.slice101;
state.slice101=state.slice84 & state.slice101;
state.slice114=state.slice21 & state.slice114;
state.slice114=state.slice5 ^ state.slice114;
state.slice89=state.slice37 & state.slice5;
state.slice157=state.slice89 ^ state.slice157;
state.slice157=state.slice29 & ~state.slice157;
state.slice157=state.slice114 ^ state.slice157;
state.slice153=state.slice21 & state.slice89;
state.slice153=state.slice29 & ~state.slice153;
state.slice153=state.slice120 ^ state.slice153;
state.slice101=state.slice153 ^ state.slice101;
// slice153 must read slice101 before the next step masks slice101 with slice121; with the two
// swapped, slice153 would become (slice121 & slice101) | slice121, which is just slice121.
state.slice153=state.slice101 | state.slice121;
state.slice101=state.slice121 & state.slice101;
state.slice120=state.slice21 & ~state.slice89;
state.slice120=state.slice29 & ~state.slice120;
state.slice122=state.slice21 & ~state.slice89;
state.slice122=state.slice37 ^ state.slice122;
state.slice96=state.slice122 ^ state.slice96;
state.slice96=state.slice84 & ~state.slice96;
state.slice164=state.slice89 ^ state.slice164;
state.slice122=state.slice29 & state.slice164;
state.slice122=state.slice114 ^ state.slice122;
state.slice122=state.slice84 & ~state.slice122;
state.slice164=state.slice29 & state.slice164;
state.slice89=state.slice5 & ~state.slice89;
state.slice67=state.slice89 ^ state.slice67;
state.slice164=state.slice67 ^ state.slice164;
state.slice164=state.slice84 & ~state.slice164;
state.slice164=state.slice157 ^ state.slice164;
state.slice89=state.slice21 & ~state.slice89;
state.slice89=state.slice37 ^ state.slice89;
state.slice149=state.slice89 ^ state.slice149;
state.slice96=state.slice149 ^ state.slice96;
// The same ordering rule as for slice153 applies: slice149 takes slice96 | slice121 before slice96
// is cut to slice121 & slice96, and slice149 then absorbs slice164 and slice48.
state.slice149=state.slice96 | state.slice121;
state.slice149=state.slice164 ^ state.slice149;
state.slice149=state.slice149 ^ state.slice48;
state.slice158=state.slice149 & ~state.slice158;
state.slice96=state.slice121 & state.slice96;
state.slice96=state.slice164 ^ state.slice96;
// slice34 was read at its entry value by the first steps of the method; after this fold its new
// value drives slice96 here and the later slice58 and slice26 sections.
state.slice34=state.slice96 ^ state.slice34;
state.slice96=state.slice118 & ~state.slice34;
state.slice120=state.slice89 ^ state.slice120;
state.slice122=state.slice120 ^ state.slice122;
state.slice101=state.slice122 ^ state.slice101;
state.slice52=state.slice101 ^ state.slice52;
state.slice153=state.slice122 ^ state.slice153;
state.slice62=state.slice153 ^ state.slice62;
// Together with the next step this gives slice0 ^ (slice62 & ~slice0), which equals slice62 |
// slice0: a lane with slice0 = 1 gives 1 ^ 0 = 1, and one with slice0 = 0 gives the bit of
// slice62.
state.slice153=state.slice62 & ~state.slice0;
state.slice153=state.slice0 ^ state.slice153;
state.slice122=state.slice62 & state.slice0;
state.slice88=state.slice37 | state.slice88;
state.slice88=state.slice129 ^ state.slice88;
state.slice88=state.slice7 & ~state.slice88;
state.slice88=state.slice146 ^ state.slice88;
state.slice70=state.slice88 ^ state.slice70;
state.slice22=state.slice70 ^ state.slice22;
state.slice98=state.slice37 | state.slice98;
state.slice98=state.slice77 ^ state.slice98;
state.slice98=state.slice7 & ~state.slice98;
state.slice98=state.slice104 ^ state.slice98;
state.slice98=state.slice61 & ~state.slice98;
state.slice98=state.slice112 ^ state.slice98;
// slice4 absorbs the slice98 chain. The following steps store the two-input combinations of slice4
// and slice20 (AND, both AND-NOT forms, XOR and OR) in separate fields.
state.slice4=state.slice98 ^ state.slice4;
state.slice98=state.slice4 & state.slice20;
state.slice112=state.slice20 & ~state.slice98;
state.slice104=state.slice4 & ~state.slice20;
state.slice77=state.slice104 & ~state.slice36;
state.slice70=state.slice20 & ~state.slice4;
state.slice88=state.slice36 & state.slice70;
state.slice146=state.slice4 ^ state.slice20;
state.slice129=state.slice20 | state.slice4;
state.slice101=state.slice129 & ~state.slice20;
state.slice139=state.slice37 | state.slice139;
// slice139 is rebuilt from slice37, slice113, slice7, slice103 and slice61 and then folded into
// slice16; slice103 is read here at the value it got from slice149 and slice37 above.
state.slice139=state.slice113 ^ state.slice139;
state.slice139=state.slice139 & state.slice7;
state.slice139=state.slice103 ^ state.slice139;
state.slice139=state.slice139 & state.slice61;
state.slice139=state.slice159 ^ state.slice139;
state.slice16=state.slice139 ^ state.slice16;
state.slice107=state.slice48 & ~state.slice107;
state.slice107=state.slice13 ^ state.slice107;
state.slice107=state.slice86 | state.slice107;
state.slice111=state.slice48 & state.slice111;
state.slice111=state.slice110 ^ state.slice111;
state.slice150=state.slice111 ^ state.slice150;
state.slice15=state.slice150 ^ state.slice15;
state.slice150=state.slice15 ^ state.slice39;
state.slice111=state.slice150 & state.slice31;
state.slice111=state.slice151 ^ state.slice111;
state.slice71=state.slice111 ^ state.slice71;
state.slice111=state.slice15 & ~state.slice61;
state.slice151=state.slice61 | state.slice111;
// Because slice111 is slice15 & ~slice61, slice61 | slice111 equals slice61 | slice15, so slice151
// becomes (slice61 | slice15) & ~slice39.
state.slice151=state.slice151 & ~state.slice39;
state.slice110=state.slice111 & ~state.slice39;
// slice111 ^ (slice111 & ~slice39) reduces to slice111 & slice39: where slice111 is 1 and slice39
// is 0 the lane gives 1 ^ 1 = 0.
state.slice110=state.slice111 ^ state.slice110;
state.slice110=state.slice110 & state.slice31;
state.slice13=state.slice111 ^ state.slice39;
state.slice13=state.slice31 & state.slice13;
state.slice111=state.slice39 | state.slice111;
state.slice139=state.slice15 ^ state.slice61;
state.slice136=state.slice139 ^ state.slice136;
// slice159 receives slice15 & ~slice39, which slice68 consumes at once; the same expression is
// then computed again as the start of slice159's own chain toward slice23.
state.slice159=state.slice15 & ~state.slice39;
state.slice68=state.slice159 ^ state.slice68;
state.slice68=state.slice68 & ~state.slice23;
state.slice159=state.slice15 & ~state.slice39;
state.slice159=state.slice139 ^ state.slice159;
state.slice159=state.slice159 & state.slice31;
state.slice159=state.slice151 ^ state.slice159;
state.slice159=state.slice23 | state.slice159;
state.slice151=state.slice15 | state.slice61;
state.slice103=state.slice31 & ~state.slice151;
state.slice103=state.slice150 ^ state.slice103;
state.slice79=state.slice103 ^ state.slice79;
state.slice151=state.slice39 | state.slice151;
state.slice151=state.slice15 ^ state.slice151;
state.slice103=state.slice61 & ~state.slice15;
state.slice150=state.slice61 & ~state.slice103;
state.slice150=state.slice39 | state.slice150;
state.slice150=state.slice103 ^ state.slice150;
state.slice150=state.slice31 & state.slice150;
state.slice150=state.slice139 ^ state.slice150;
state.slice160=state.slice150 ^ state.slice160;
state.slice76=state.slice103 ^ state.slice76;
state.slice76=state.slice76 & ~state.slice23;
state.slice76=state.slice110 ^ state.slice76;
state.slice76=state.slice7 & ~state.slice76;
state.slice76=state.slice79 ^ state.slice76;
// slice32 absorbs the slice76 chain. The next steps derive combinations of slice32 with slice16
// and slice0 that the slice24 block below reads.
state.slice32=state.slice76 ^ state.slice32;
state.slice76=state.slice32 & ~state.slice16;
// slice32 & ~slice76, with slice76 = slice32 & ~slice16, reduces to slice32 & slice16: the lane
// slice32 = 1, slice16 = 0 gives slice76 = 1 and this 0, and a lane with both 1 gives slice76 = 0
// and this 1.
state.slice79=state.slice32 & ~state.slice76;
state.slice110=state.slice0 | state.slice32;
state.slice150=state.slice32 & state.slice16;
state.slice139=state.slice150 & state.slice0;
state.slice113=state.slice16 | state.slice32;
state.slice120=state.slice16 & ~state.slice32;
// slice120 | slice32, with slice120 = slice16 & ~slice32, equals slice16 | slice32.
state.slice89=state.slice120 | state.slice32;
state.slice164=state.slice16 ^ state.slice32;
state.slice157=state.slice0 | state.slice164;
state.slice103=state.slice39 | state.slice103;
state.slice13=state.slice103 ^ state.slice13;
state.slice142=state.slice13 ^ state.slice142;
state.slice142=state.slice7 & state.slice142;
state.slice142=state.slice160 ^ state.slice142;
state.slice50=state.slice142 ^ state.slice50;
state.slice142=state.slice15 & state.slice61;
state.slice111=state.slice142 ^ state.slice111;
state.slice111=state.slice31 | state.slice111;
state.slice111=state.slice128 ^ state.slice111;
state.slice94=state.slice111 ^ state.slice94;
state.slice94=state.slice94 & state.slice7;
state.slice94=state.slice71 ^ state.slice94;
// slice28 absorbs the slice94 chain and is then combined with slice6 and slice36; the slice44
// section later extends these values.
state.slice28=state.slice94 ^ state.slice28;
state.slice94=state.slice28 | state.slice6;
state.slice94=state.slice36 & ~state.slice94;
state.slice71=state.slice28 | state.slice36;
state.slice111=state.slice28 | state.slice6;
state.slice128=state.slice6 & ~state.slice28;
// slice160 must read slice128 before the next step masks slice128 in place; both end up equal to
// slice6 & ~slice28 & ~slice36.
state.slice160=state.slice128 & ~state.slice36;
state.slice128=state.slice128 & ~state.slice36;
state.slice13=state.slice6 & ~state.slice28;
state.slice142=state.slice142 & ~state.slice39;
state.slice103=state.slice142 & state.slice31;
state.slice103=state.slice136 ^ state.slice103;
state.slice68=state.slice103 ^ state.slice68;
state.slice68=state.slice7 & ~state.slice68;
state.slice142=state.slice31 & ~state.slice142;
state.slice142=state.slice151 ^ state.slice142;
state.slice159=state.slice142 ^ state.slice159;
state.slice68=state.slice159 ^ state.slice68;
state.slice54=state.slice68 ^ state.slice54;
state.slice68=state.slice54 & ~state.slice0;
state.slice115=state.slice48 & ~state.slice115;
state.slice115=state.slice95 ^ state.slice115;
state.slice107=state.slice115 ^ state.slice107;
// slice19 absorbs slice107 and slice115. The block that follows combines slice19 with slice3,
// slice11, slice35, slice91, slice92, slice116, slice125, slice134 and slice163, many of them
// still at their entry values.
state.slice19=state.slice107 ^ state.slice19;
state.slice107=state.slice3 & ~state.slice19;
state.slice107=state.slice134 ^ state.slice107;
state.slice107=state.slice107 & ~state.slice11;
state.slice162=state.slice19 | state.slice162;
state.slice162=state.slice91 ^ state.slice162;
state.slice162=state.slice162 ^ state.slice11;
state.slice115=state.slice92 & ~state.slice19;
state.slice115=state.slice116 ^ state.slice115;
state.slice95=state.slice19 | state.slice91;
state.slice95=state.slice3 ^ state.slice95;
state.slice108=state.slice95 ^ state.slice108;
state.slice95=state.slice35 & ~state.slice19;
state.slice95=state.slice92 ^ state.slice95;
state.slice95=state.slice95 & state.slice11;
state.slice159=state.slice19 | state.slice35;
state.slice159=state.slice91 ^ state.slice159;
state.slice159=state.slice11 | state.slice159;
state.slice142=state.slice19 | state.slice35;
state.slice151=state.slice116 ^ state.slice19;
state.slice151=state.slice11 & ~state.slice151;
state.slice151=state.slice142 ^ state.slice151;
state.slice151=state.slice57 | state.slice151;
state.slice142=state.slice3 & ~state.slice19;
state.slice142=state.slice11 | state.slice142;
state.slice103=state.slice134 & ~state.slice19;
// slice134 ^ (slice134 & ~slice19) reduces to slice134 & slice19, so slice103 keeps slice134 only
// in lanes where slice19 is 1.
state.slice103=state.slice134 ^ state.slice103;
state.slice126=state.slice103 ^ state.slice126;
state.slice126=state.slice57 | state.slice126;
state.slice107=state.slice103 ^ state.slice107;
state.slice107=state.slice57 | state.slice107;
state.slice95=state.slice103 ^ state.slice95;
state.slice95=state.slice95 & ~state.slice57;
state.slice95=state.slice19 ^ state.slice95;
state.slice95=state.slice27 & ~state.slice95;
state.slice161=state.slice103 ^ state.slice161;
state.slice103=state.slice11 | state.slice19;
state.slice151=state.slice103 ^ state.slice151;
state.slice151=state.slice27 & ~state.slice151;
state.slice103=state.slice116 & ~state.slice19;
state.slice103=state.slice35 ^ state.slice103;
state.slice103=state.slice103 & state.slice11;
state.slice103=state.slice35 ^ state.slice103;
state.slice103=state.slice57 | state.slice103;
state.slice136=state.slice19 | state.slice91;
// slice134 is reshaped in place only after its entry value has fed slice107 and slice103, so this
// step cannot move earlier.
state.slice134=state.slice134 & ~state.slice19;
state.slice134=state.slice92 ^ state.slice134;
state.slice75=state.slice134 ^ state.slice75;
state.slice75=state.slice75 & ~state.slice57;
state.slice75=state.slice162 ^ state.slice75;
state.slice162=state.slice125 & ~state.slice19;
state.slice162=state.slice3 ^ state.slice162;
state.slice162=state.slice162 & state.slice11;
state.slice162=state.slice136 ^ state.slice162;
state.slice126=state.slice162 ^ state.slice126;
state.slice116=state.slice116 & ~state.slice19;
state.slice116=state.slice91 ^ state.slice116;
state.slice91=state.slice11 & ~state.slice116;
state.slice91=state.slice115 ^ state.slice91;
state.slice103=state.slice91 ^ state.slice103;
state.slice151=state.slice103 ^ state.slice151;
// slice42 absorbs slice151, which by now carries the slice103, slice91 and slice115 terms along
// with masks from slice27 and slice57.
state.slice42=state.slice151 ^ state.slice42;
state.slice142=state.slice116 ^ state.slice142;
state.slice107=state.slice142 ^ state.slice107;
state.slice95=state.slice107 ^ state.slice95;
state.slice38=state.slice95 ^ state.slice38;
state.slice163=state.slice19 | state.slice163;
state.slice163=state.slice125 ^ state.slice163;
state.slice159=state.slice163 ^ state.slice159;
state.slice159=state.slice159 & ~state.slice57;
state.slice159=state.slice161 ^ state.slice159;
state.slice159=state.slice27 & ~state.slice159;
state.slice159=state.slice126 ^ state.slice159;
// slice24 absorbs the slice159 chain. The long block that follows combines slice24 with slice2,
// slice135, slice149, slice32, slice16 and slice0 into scratch fields that the slice8 and slice40
// sections read later.
state.slice24=state.slice159 ^ state.slice24;
state.slice159=state.slice2 | state.slice24;
state.slice93=state.slice159 ^ state.slice93;
state.slice158=state.slice93 ^ state.slice158;
state.slice158=state.slice32 & ~state.slice158;
state.slice159=state.slice135 | state.slice159;
state.slice159=state.slice149 | state.slice159;
state.slice89=state.slice24 & state.slice89;
state.slice89=state.slice32 ^ state.slice89;
state.slice126=state.slice135 | state.slice24;
state.slice161=state.slice24 & state.slice120;
state.slice125=state.slice2 ^ state.slice24;
state.slice95=state.slice149 | state.slice125;
state.slice107=state.slice125 & ~state.slice135;
state.slice107=state.slice2 ^ state.slice107;
state.slice142=state.slice125 ^ state.slice135;
state.slice116=state.slice125 & ~state.slice135;
state.slice151=state.slice24 & state.slice32;
state.slice151=state.slice0 | state.slice151;
state.slice151=state.slice89 ^ state.slice151;
state.slice89=state.slice2 & ~state.slice24;
state.slice103=state.slice89 & ~state.slice135;
state.slice103=state.slice103 & ~state.slice149;
state.slice159=state.slice89 ^ state.slice159;
state.slice159=state.slice32 & ~state.slice159;
state.slice91=state.slice89 | state.slice24;
state.slice115=state.slice91 ^ state.slice135;
state.slice103=state.slice115 ^ state.slice103;
state.slice89=state.slice89 & ~state.slice149;
state.slice89=state.slice93 ^ state.slice89;
state.slice89=state.slice32 & state.slice89;
state.slice89=state.slice103 ^ state.slice89;
state.slice103=state.slice24 & state.slice2;
state.slice93=state.slice103 & ~state.slice149;
state.slice93=state.slice107 ^ state.slice93;
state.slice93=state.slice32 & ~state.slice93;
state.slice115=state.slice103 & ~state.slice135;
// slice103 ^ (slice103 & ~slice135) reduces to slice103 & slice135, and slice103 is slice24 &
// slice2 here, so slice115 is set only where slice24, slice2 and slice135 are all 1.
state.slice115=state.slice103 ^ state.slice115;
state.slice95=state.slice115 ^ state.slice95;
state.slice95=state.slice32 & ~state.slice95;
state.slice115=state.slice115 & ~state.slice149;
state.slice115=state.slice126 ^ state.slice115;
state.slice93=state.slice115 ^ state.slice93;
state.slice103=state.slice149 | state.slice103;
state.slice103=state.slice142 ^ state.slice103;
state.slice159=state.slice103 ^ state.slice159;
state.slice103=state.slice164 ^ state.slice24;
state.slice142=state.slice24 & ~state.slice120;
state.slice142=state.slice150 ^ state.slice142;
state.slice115=state.slice24 & state.slice150;
state.slice157=state.slice115 ^ state.slice157;
state.slice115=state.slice24 & ~state.slice135;
state.slice140=state.slice24 ^ state.slice140;
state.slice126=state.slice149 & ~state.slice140;
state.slice126=state.slice107 ^ state.slice126;
state.slice95=state.slice126 ^ state.slice95;
state.slice126=state.slice24 & ~state.slice164;
state.slice126=state.slice164 ^ state.slice126;
state.slice113=state.slice24 & ~state.slice113;
state.slice113=state.slice120 ^ state.slice113;
state.slice107=state.slice24 & ~state.slice2;
// slice24 & ~slice107, with slice107 = slice24 & ~slice2, reduces to slice24 & slice2: the lane
// slice24 = 1, slice2 = 0 gives slice107 = 1 and this 0.
state.slice162=state.slice24 & ~state.slice107;
state.slice136=state.slice135 | state.slice162;
state.slice136=state.slice125 ^ state.slice136;
state.slice136=state.slice136 & ~state.slice149;
state.slice136=state.slice140 ^ state.slice136;
state.slice158=state.slice136 ^ state.slice158;
state.slice116=state.slice162 ^ state.slice116;
state.slice115=state.slice162 ^ state.slice115;
state.slice162=state.slice107 & ~state.slice135;
// By the same reduction, slice107 ^ (slice107 & ~slice135) is slice107 & slice135.
state.slice162=state.slice107 ^ state.slice162;
state.slice136=state.slice32 & ~state.slice162;
state.slice140=state.slice135 | state.slice107;
state.slice140=state.slice107 ^ state.slice140;
state.slice140=state.slice149 & ~state.slice140;
state.slice140=state.slice125 ^ state.slice140;
state.slice136=state.slice140 ^ state.slice136;
state.slice140=state.slice149 | state.slice107;
state.slice140=state.slice115 ^ state.slice140;
state.slice140=state.slice32 & state.slice140;
state.slice140=state.slice162 ^ state.slice140;
state.slice107=state.slice135 | state.slice107;
state.slice107=state.slice91 ^ state.slice107;
state.slice107=state.slice149 | state.slice107;
state.slice107=state.slice116 ^ state.slice107;
state.slice107=state.slice107 ^ state.slice32;
state.slice116=state.slice24 & ~state.slice76;
state.slice116=state.slice79 ^ state.slice116;
state.slice91=state.slice0 | state.slice116;
state.slice91=state.slice113 ^ state.slice91;
state.slice116=state.slice0 | state.slice116;
state.slice116=state.slice76 ^ state.slice116;
state.slice113=state.slice24 & ~state.slice32;
state.slice113=state.slice120 ^ state.slice113;
state.slice113=state.slice0 | state.slice113;
state.slice113=state.slice142 ^ state.slice113;
state.slice79=state.slice24 & ~state.slice79;
state.slice79=state.slice164 ^ state.slice79;
state.slice79=state.slice0 | state.slice79;
state.slice79=state.slice161 ^ state.slice79;
state.slice161=state.slice24 & ~state.slice32;
// slice32 ^ (slice24 & ~slice32) equals slice24 | slice32; slice164 is built from it before
// slice161 is ORed with slice0 in place.
state.slice161=state.slice32 ^ state.slice161;
state.slice164=state.slice161 & ~state.slice0;
state.slice164=state.slice24 ^ state.slice164;
state.slice161=state.slice0 | state.slice161;
state.slice76=state.slice24 & state.slice76;
state.slice76=state.slice32 ^ state.slice76;
state.slice161=state.slice76 ^ state.slice161;
state.slice142=state.slice0 | state.slice76;
state.slice142=state.slice103 ^ state.slice142;
state.slice120=state.slice24 & ~state.slice32;
state.slice120=state.slice0 | state.slice120;
state.slice120=state.slice126 ^ state.slice120;
state.slice150=state.slice24 & state.slice150;
state.slice150=state.slice16 ^ state.slice150;
state.slice150=state.slice0 & state.slice150;
state.slice150=state.slice103 ^ state.slice150;
state.slice87=state.slice163 ^ state.slice87;
state.slice87=state.slice57 | state.slice87;
state.slice87=state.slice108 ^ state.slice87;
state.slice87=state.slice87 & state.slice27;
state.slice87=state.slice75 ^ state.slice87;
// slice44 absorbs slice87. The following steps form combinations of slice44 with slice6, slice28
// and slice36, from which slice60 later selects.
state.slice44=state.slice87 ^ state.slice44;
state.slice87=state.slice44 & ~state.slice6;
state.slice75=state.slice6 & ~state.slice44;
state.slice108=state.slice75 & ~state.slice28;
// slice75 ^ (slice75 & ~slice28) reduces to slice75 & slice28, where slice75 is slice6 & ~slice44
// at this point.
state.slice108=state.slice75 ^ state.slice108;
state.slice108=state.slice108 & ~state.slice36;
state.slice75=state.slice75 & ~state.slice28;
state.slice75=state.slice87 ^ state.slice75;
// slice163 must read slice75 before the next step masks slice75 in place; both end up with the
// same value.
state.slice163=state.slice75 & ~state.slice36;
state.slice75=state.slice75 & ~state.slice36;
state.slice103=state.slice44 ^ state.slice6;
state.slice126=state.slice103 & ~state.slice28;
state.slice162=state.slice44 & state.slice6;
state.slice115=state.slice6 & ~state.slice162;
state.slice71=state.slice115 ^ state.slice71;
state.slice125=state.slice28 | state.slice115;
state.slice125=state.slice87 ^ state.slice125;
state.slice125=state.slice125 ^ state.slice36;
state.slice111=state.slice115 ^ state.slice111;
state.slice134=state.slice111 & ~state.slice36;
state.slice75=state.slice111 ^ state.slice75;
state.slice13=state.slice162 ^ state.slice13;
state.slice160=state.slice13 ^ state.slice160;
state.slice92=state.slice162 & ~state.slice28;
state.slice92=state.slice92 & ~state.slice36;
state.slice92=state.slice115 ^ state.slice92;
state.slice115=state.slice28 | state.slice162;
state.slice67=state.slice6 | state.slice44;
state.slice114=state.slice67 & ~state.slice28;
state.slice123=state.slice28 | state.slice67;
// slice67 ^ (slice28 | slice67) reduces to slice28 & ~slice67, so slice123 is set only where
// slice28 is 1 and neither slice6 nor slice44 is.
state.slice123=state.slice67 ^ state.slice123;
state.slice123=state.slice123 ^ state.slice36;
state.slice59=state.slice28 | state.slice67;
state.slice59=state.slice87 ^ state.slice59;
// slice72 has held slice6 | slice36 since the slice36 fold and is combined here with slice59 at
// last.
state.slice72=state.slice59 ^ state.slice72;
state.slice59=state.slice67 & ~state.slice28;
state.slice59=state.slice162 ^ state.slice59;
state.slice59=state.slice59 & ~state.slice36;
// With slice67 = slice6 | slice44, slice67 & ~slice6 is slice44 & ~slice6, the same value slice87
// held just after the slice44 fold.
state.slice87=state.slice67 & ~state.slice6;
state.slice163=state.slice87 ^ state.slice163;
state.slice126=state.slice87 ^ state.slice126;
state.slice128=state.slice126 ^ state.slice128;
state.slice126=state.slice36 & ~state.slice126;
state.slice126=state.slice111 ^ state.slice126;
state.slice111=state.slice28 | state.slice87;
state.slice111=state.slice162 ^ state.slice111;
state.slice134=state.slice111 ^ state.slice134;
state.slice114=state.slice87 ^ state.slice114;
state.slice114=state.slice36 | state.slice114;
state.slice114=state.slice13 ^ state.slice114;
state.slice67=state.slice28 | state.slice67;
state.slice67=state.slice103 ^ state.slice67;
state.slice59=state.slice67 ^ state.slice59;
// slice48 is rebuilt from its own value as slice69 ^ (slice78 & slice48). slice69 and slice78 have
// not been written earlier in this call, so their entry values are used, and both are reused as
// scratch soon after.
state.slice48=state.slice78 & state.slice48;
state.slice48=state.slice69 ^ state.slice48;
state.slice86=state.slice48 | state.slice86;
state.slice86=state.slice131 ^ state.slice86;
// slice1 absorbs slice86 and then drives the next block, where several fields are combined with it
// at their entry values, for example slice65 = slice1 | slice65 and slice64 = slice64 & ~slice1.
state.slice1=state.slice86 ^ state.slice1;
state.slice86=state.slice17 & state.slice1;
state.slice131=state.slice17 & ~state.slice86;
state.slice131=state.slice25 | state.slice131;
state.slice131=state.slice33 & state.slice131;
state.slice73=state.slice86 ^ state.slice73;
state.slice73=state.slice33 & ~state.slice73;
state.slice133=state.slice73 ^ state.slice133;
state.slice133=state.slice63 | state.slice133;
state.slice73=state.slice86 & ~state.slice25;
// slice86 ^ (slice86 & ~slice25) reduces to slice86 & slice25, so slice73 is set only where
// slice17, slice1 and slice25 are all 1.
state.slice73=state.slice86 ^ state.slice73;
state.slice86=state.slice33 & state.slice73;
state.slice73=state.slice33 & ~state.slice73;
state.slice48=state.slice1 ^ state.slice17;
state.slice69=state.slice25 | state.slice48;
state.slice78=state.slice25 | state.slice48;
// slice48 ^ (slice25 | slice48) reduces to slice25 & ~slice48: the lane slice25 = 1, slice48 = 0
// gives 1, and any lane with slice48 = 1 gives 0.
state.slice78=state.slice48 ^ state.slice78;
state.slice78=state.slice33 & ~state.slice78;
state.slice67=state.slice48 & ~state.slice25;
state.slice67=state.slice48 ^ state.slice67;
state.slice86=state.slice67 ^ state.slice86;
state.slice131=state.slice67 ^ state.slice131;
state.slice85=state.slice48 ^ state.slice85;
state.slice78=state.slice85 ^ state.slice78;
state.slice78=state.slice9 | state.slice78;
state.slice78=state.slice131 ^ state.slice78;
state.slice78=state.slice63 | state.slice78;
state.slice131=state.slice33 & state.slice85;
state.slice85=state.slice85 & ~state.slice33;
state.slice48=state.slice25 | state.slice48;
state.slice48=state.slice1 ^ state.slice48;
state.slice67=state.slice1 & ~state.slice17;
state.slice67=state.slice67 ^ state.slice25;
state.slice85=state.slice67 ^ state.slice85;
state.slice103=state.slice25 | state.slice1;
state.slice103=state.slice33 & ~state.slice103;
state.slice103=state.slice48 ^ state.slice103;
state.slice103=state.slice103 & ~state.slice9;
state.slice48=state.slice1 | state.slice17;
state.slice13=state.slice33 & state.slice48;
state.slice13=state.slice67 ^ state.slice13;
state.slice103=state.slice13 ^ state.slice103;
// slice48 was just set to slice1 | slice17, so masking out slice17 leaves slice1 & ~slice17.
state.slice48=state.slice48 & ~state.slice17;
state.slice131=state.slice48 ^ state.slice131;
state.slice131=state.slice9 | state.slice131;
state.slice131=state.slice86 ^ state.slice131;
state.slice131=state.slice63 & state.slice131;
state.slice65=state.slice1 | state.slice65;
state.slice65=state.slice97 ^ state.slice65;
// slice60 absorbs slice65 and then selects, through AND and AND-NOT, among the slice44 and slice28
// combinations built earlier; the results are folded into slice3, slice23 and slice5.
state.slice60=state.slice65 ^ state.slice60;
state.slice65=state.slice38 | state.slice60;
state.slice128=state.slice60 & ~state.slice128;
state.slice128=state.slice75 ^ state.slice128;
state.slice71=state.slice60 & state.slice71;
state.slice71=state.slice108 ^ state.slice71;
state.slice71=state.slice71 | state.slice52;
state.slice108=state.slice60 & ~state.slice22;
state.slice75=state.slice22 | state.slice108;
state.slice94=state.slice60 & ~state.slice94;
state.slice94=state.slice134 ^ state.slice94;
state.slice115=state.slice60 & ~state.slice115;
state.slice115=state.slice163 ^ state.slice115;
state.slice115=state.slice52 | state.slice115;
state.slice163=state.slice22 | state.slice60;
state.slice92=state.slice60 & state.slice92;
state.slice92=state.slice125 ^ state.slice92;
state.slice71=state.slice92 ^ state.slice71;
state.slice3=state.slice71 ^ state.slice3;
state.slice59=state.slice60 & ~state.slice59;
state.slice59=state.slice126 ^ state.slice59;
state.slice115=state.slice59 ^ state.slice115;
// slice115 gains slice17 here and is read later together with slice89 in the slice40 section and
// with slice134 in the slice26 section.
state.slice115=state.slice115 ^ state.slice17;
state.slice59=state.slice60 & state.slice22;
state.slice126=state.slice22 & ~state.slice60;
state.slice71=state.slice38 & ~state.slice126;
state.slice92=state.slice22 & ~state.slice126;
state.slice72=state.slice60 & state.slice72;
state.slice72=state.slice123 ^ state.slice72;
state.slice72=state.slice52 | state.slice72;
state.slice72=state.slice94 ^ state.slice72;
state.slice23=state.slice72 ^ state.slice23;
state.slice160=state.slice60 & state.slice160;
state.slice160=state.slice114 ^ state.slice160;
state.slice160=state.slice160 & ~state.slice52;
state.slice160=state.slice128 ^ state.slice160;
state.slice5=state.slice160 ^ state.slice5;
state.slice160=state.slice60 ^ state.slice22;
state.slice127=state.slice1 | state.slice127;
state.slice127=state.slice80 ^ state.slice127;
// slice10 absorbs slice80 ^ (slice1 | slice127) using the entry values of slice80 and slice127;
// both are reused as scratch right after.
state.slice10=state.slice127 ^ state.slice10;
state.slice127=state.slice1 & ~state.slice25;
state.slice127=state.slice17 ^ state.slice127;
state.slice73=state.slice127 ^ state.slice73;
state.slice127=state.slice25 | state.slice1;
// slice1 ^ (slice25 | slice1) reduces to slice25 & ~slice1.
state.slice127=state.slice1 ^ state.slice127;
state.slice80=state.slice33 & ~state.slice127;
state.slice80=state.slice69 ^ state.slice80;
state.slice80=state.slice9 | state.slice80;
state.slice137=state.slice1 | state.slice137;
state.slice137=state.slice152 ^ state.slice137;
// slice8 absorbs slice152 ^ (slice1 | slice137) and then masks seven values prepared in the
// slice24 block; combined with slice62, they are folded into slice41, slice27, slice31 and
// slice84.
state.slice8=state.slice137 ^ state.slice8;
state.slice151=state.slice8 & state.slice151;
state.slice151=state.slice116 ^ state.slice151;
state.slice151=state.slice62 & state.slice151;
state.slice157=state.slice8 & state.slice157;
state.slice157=state.slice79 ^ state.slice157;
state.slice157=state.slice157 | state.slice62;
state.slice76=state.slice8 & state.slice76;
state.slice76=state.slice139 ^ state.slice76;
state.slice76=state.slice62 | state.slice76;
state.slice120=state.slice8 & state.slice120;
state.slice120=state.slice91 ^ state.slice120;
state.slice120=state.slice120 & ~state.slice62;
state.slice161=state.slice8 & state.slice161;
state.slice161=state.slice113 ^ state.slice161;
state.slice76=state.slice161 ^ state.slice76;
state.slice41=state.slice76 ^ state.slice41;
state.slice164=state.slice8 & ~state.slice164;
state.slice164=state.slice142 ^ state.slice164;
state.slice157=state.slice164 ^ state.slice157;
state.slice27=state.slice157 ^ state.slice27;
state.slice157=state.slice5 & ~state.slice27;
// slice5 ^ (slice5 & ~slice27) reduces to slice5 & slice27.
state.slice157=state.slice5 ^ state.slice157;
state.slice142=state.slice27 | state.slice5;
state.slice76=state.slice5 ^ state.slice27;
state.slice161=state.slice5 & ~state.slice27;
state.slice151=state.slice164 ^ state.slice151;
state.slice31=state.slice151 ^ state.slice31;
state.slice110=state.slice8 & state.slice110;
state.slice110=state.slice150 ^ state.slice110;
state.slice120=state.slice110 ^ state.slice120;
state.slice84=state.slice120 ^ state.slice84;
state.slice120=state.slice5 | state.slice84;
state.slice110=state.slice5 & ~state.slice84;
state.slice64=state.slice64 & ~state.slice1;
state.slice64=state.slice145 ^ state.slice64;
// slice58 absorbs slice145 ^ (slice64 & ~slice1) and is then paired with slice34, slice42 and
// slice50 to prepare values for the slice26 section.
state.slice58=state.slice64 ^ state.slice58;
state.slice64=state.slice42 & state.slice58;
state.slice145=state.slice34 ^ state.slice58;
state.slice150=state.slice42 & state.slice145;
state.slice151=state.slice34 & ~state.slice58;
state.slice164=state.slice58 | state.slice151;
state.slice113=state.slice34 | state.slice58;
state.slice91=state.slice58 & ~state.slice34;
// slice58 & ~(slice58 & ~slice34) reduces to slice58 & slice34.
state.slice139=state.slice58 & ~state.slice91;
state.slice79=state.slice50 & ~state.slice91;
state.slice116=state.slice1 & ~state.slice25;
state.slice137=state.slice116 & ~state.slice33;
state.slice137=state.slice9 | state.slice137;
state.slice137=state.slice85 ^ state.slice137;
state.slice133=state.slice137 ^ state.slice133;
// slice40 absorbs slice137 and slice133. It then selects among the slice24-block results, updating
// slice15, slice37 and slice19 a second time and giving slice89 an XOR with slice1.
state.slice40=state.slice133 ^ state.slice40;
state.slice140=state.slice40 & ~state.slice140;
state.slice140=state.slice136 ^ state.slice140;
state.slice15=state.slice140 ^ state.slice15;
state.slice140=state.slice15 & ~state.slice23;
state.slice136=state.slice31 | state.slice15;
state.slice133=state.slice15 & state.slice23;
state.slice89=state.slice40 & ~state.slice89;
state.slice89=state.slice158 ^ state.slice89;
state.slice89=state.slice89 ^ state.slice1;
state.slice158=state.slice89 & state.slice115;
state.slice95=state.slice40 & ~state.slice95;
state.slice95=state.slice107 ^ state.slice95;
state.slice37=state.slice95 ^ state.slice37;
state.slice95=state.slice37 & ~state.slice5;
state.slice107=state.slice5 | state.slice37;
state.slice93=state.slice40 & state.slice93;
state.slice93=state.slice159 ^ state.slice93;
state.slice19=state.slice93 ^ state.slice19;
state.slice93=state.slice19 & ~state.slice27;
state.slice159=state.slice27 | state.slice19;
state.slice116=state.slice33 & state.slice116;
state.slice116=state.slice127 ^ state.slice116;
state.slice116=state.slice9 | state.slice116;
state.slice116=state.slice73 ^ state.slice116;
state.slice131=state.slice116 ^ state.slice131;
// slice26 absorbs slice131. The long block that follows combines slice26 with slice34, slice42,
// slice50, slice58, slice135 and slice2, and its results reach slice7, slice21, slice57, slice47,
// slice134 and slice39.
state.slice26=state.slice131 ^ state.slice26;
state.slice131=state.slice26 & ~state.slice113;
state.slice131=state.slice42 & state.slice131;
state.slice73=state.slice26 & ~state.slice58;
state.slice73=state.slice42 | state.slice73;
state.slice113=state.slice113 ^ state.slice26;
state.slice131=state.slice113 ^ state.slice131;
state.slice127=state.slice26 & state.slice34;
state.slice127=state.slice58 ^ state.slice127;
state.slice127=state.slice42 & state.slice127;
state.slice137=state.slice26 & ~state.slice91;
state.slice137=state.slice151 ^ state.slice137;
state.slice85=state.slice42 & state.slice137;
state.slice85=state.slice139 ^ state.slice85;
state.slice152=state.slice26 & state.slice164;
state.slice152=state.slice34 ^ state.slice152;
state.slice64=state.slice152 ^ state.slice64;
state.slice64=state.slice50 & state.slice64;
state.slice152=state.slice135 | state.slice26;
state.slice69=state.slice2 | state.slice152;
state.slice152=state.slice2 | state.slice152;
state.slice152=state.slice26 ^ state.slice152;
state.slice128=state.slice26 & ~state.slice34;
state.slice128=state.slice145 ^ state.slice128;
state.slice114=state.slice42 & state.slice128;
state.slice128=state.slice128 & ~state.slice42;
state.slice72=state.slice26 & ~state.slice139;
state.slice72=state.slice58 ^ state.slice72;
state.slice94=state.slice26 & state.slice135;
state.slice123=state.slice94 & ~state.slice34;
state.slice123=state.slice118 ^ state.slice123;
state.slice123=state.slice123 & ~state.slice105;
state.slice125=state.slice94 & ~state.slice2;
state.slice134=state.slice94 ^ state.slice2;
state.slice134=state.slice134 | state.slice34;
state.slice134=state.slice94 ^ state.slice134;
state.slice134=state.slice105 | state.slice134;
state.slice97=state.slice26 & ~state.slice91;
state.slice97=state.slice91 ^ state.slice97;
state.slice97=state.slice97 & ~state.slice42;
state.slice97=state.slice137 ^ state.slice97;
state.slice79=state.slice97 ^ state.slice79;
state.slice97=state.slice135 ^ state.slice26;
state.slice69=state.slice97 ^ state.slice69;
state.slice137=state.slice34 & state.slice69;
state.slice137=state.slice105 | state.slice137;
state.slice69=state.slice34 & ~state.slice69;
state.slice86=state.slice2 | state.slice97;
state.slice48=state.slice86 | state.slice34;
state.slice48=state.slice152 ^ state.slice48;
state.slice134=state.slice48 ^ state.slice134;
state.slice134=state.slice10 & state.slice134;
state.slice86=state.slice86 & ~state.slice34;
state.slice48=state.slice26 & ~state.slice135;
state.slice96=state.slice48 ^ state.slice96;
state.slice96=state.slice96 & ~state.slice105;
state.slice152=state.slice48 ^ state.slice2;
// With slice48 = slice26 & ~slice135, slice26 & ~slice48 equals slice26 & slice135.
state.slice48=state.slice26 & ~state.slice48;
state.slice48=state.slice2 | state.slice48;
state.slice48=state.slice94 ^ state.slice48;
state.slice48=state.slice34 & ~state.slice48;
state.slice48=state.slice97 ^ state.slice48;
state.slice13=state.slice26 & state.slice91;
state.slice13=state.slice91 ^ state.slice13;
state.slice13=state.slice42 & ~state.slice13;
state.slice13=state.slice113 ^ state.slice13;
state.slice64=state.slice13 ^ state.slice64;
state.slice13=state.slice26 & ~state.slice34;
state.slice13=state.slice58 ^ state.slice13;
state.slice128=state.slice13 ^ state.slice128;
state.slice128=state.slice50 & ~state.slice128;
state.slice113=state.slice42 & ~state.slice13;
state.slice113=state.slice72 ^ state.slice113;
state.slice113=state.slice50 & state.slice113;
state.slice72=state.slice26 & ~state.slice145;
state.slice72=state.slice145 ^ state.slice72;
state.slice150=state.slice72 ^ state.slice150;
state.slice150=state.slice50 & ~state.slice150;
state.slice150=state.slice85 ^ state.slice150;
state.slice150=state.slice4 | state.slice150;
state.slice72=state.slice42 & ~state.slice72;
state.slice85=state.slice26 & ~state.slice151;
state.slice85=state.slice145 ^ state.slice85;
state.slice85=state.slice42 | state.slice85;
state.slice85=state.slice13 ^ state.slice85;
state.slice113=state.slice85 ^ state.slice113;
state.slice150=state.slice113 ^ state.slice150;
// slice7 is updated here for the second time; the slice37 and slice15 sections in between read the
// first update, and slice136 is the next step to read this new value.
state.slice7=state.slice150 ^ state.slice7;
state.slice136=state.slice7 & state.slice136;
state.slice150=state.slice26 & ~state.slice34;
state.slice150=state.slice139 ^ state.slice150;
state.slice139=state.slice42 & ~state.slice150;
state.slice139=state.slice150 ^ state.slice139;
state.slice150=state.slice26 & state.slice58;
state.slice150=state.slice145 ^ state.slice150;
state.slice145=state.slice42 & state.slice150;
state.slice145=state.slice34 ^ state.slice145;
state.slice145=state.slice50 & state.slice145;
state.slice145=state.slice127 ^ state.slice145;
state.slice145=state.slice4 | state.slice145;
state.slice73=state.slice150 ^ state.slice73;
state.slice128=state.slice73 ^ state.slice128;
state.slice145=state.slice128 ^ state.slice145;
state.slice21=state.slice145 ^ state.slice21;
state.slice145=state.slice37 & ~state.slice21;
// slice37 & ~(slice37 & ~slice21) reduces to slice37 & slice21: the lane slice37 = 1, slice21 = 1
// gives slice145 = 0 and this 1.
state.slice128=state.slice37 & ~state.slice145;
state.slice107=state.slice145 ^ state.slice107;
state.slice107=state.slice107 & ~state.slice84;
state.slice107=state.slice21 ^ state.slice107;
state.slice73=state.slice5 | state.slice145;
state.slice73=state.slice37 ^ state.slice73;
state.slice73=state.slice84 | state.slice73;
state.slice150=state.slice5 | state.slice145;
state.slice127=state.slice145 & ~state.slice5;
state.slice113=state.slice21 & ~state.slice37;
state.slice85=state.slice5 | state.slice113;
state.slice13=state.slice5 | state.slice113;
state.slice13=state.slice128 ^ state.slice13;
state.slice128=state.slice37 | state.slice113;
state.slice85=state.slice128 ^ state.slice85;
state.slice85=state.slice84 | state.slice85;
state.slice128=state.slice128 & ~state.slice5;
state.slice128=state.slice21 ^ state.slice128;
state.slice85=state.slice128 ^ state.slice85;
state.slice113=state.slice113 & ~state.slice5;
state.slice113=state.slice145 ^ state.slice113;
state.slice110=state.slice113 ^ state.slice110;
state.slice113=state.slice37 | state.slice21;
state.slice95=state.slice113 ^ state.slice95;
state.slice113=state.slice84 & ~state.slice95;
state.slice113=state.slice21 ^ state.slice113;
state.slice73=state.slice95 ^ state.slice73;
state.slice95=state.slice21 ^ state.slice5;
state.slice145=state.slice95 | state.slice84;
state.slice145=state.slice127 ^ state.slice145;
state.slice95=state.slice95 | state.slice84;
state.slice95=state.slice13 ^ state.slice95;
state.slice13=state.slice21 ^ state.slice37;
state.slice150=state.slice13 ^ state.slice150;
state.slice120=state.slice150 ^ state.slice120;
state.slice150=state.slice26 & state.slice164;
state.slice72=state.slice150 ^ state.slice72;
state.slice72=state.slice50 & state.slice72;
state.slice72=state.slice131 ^ state.slice72;
state.slice72=state.slice72 & ~state.slice4;
state.slice72=state.slice79 ^ state.slice72;
// slice57 is updated a second time, and the next steps take its combinations with slice41 and
// slice3; slice72 and slice79 receive the same value, and so do slice131, slice150 and slice128.
state.slice57=state.slice72 ^ state.slice57;
state.slice72=state.slice57 & ~state.slice41;
state.slice79=state.slice57 & ~state.slice41;
state.slice131=state.slice57 & state.slice41;
state.slice150=state.slice57 & state.slice41;
state.slice13=state.slice57 & state.slice3;
state.slice127=state.slice41 ^ state.slice57;
state.slice127=state.slice3 & state.slice127;
state.slice128=state.slice57 & state.slice41;
state.slice164=state.slice26 & state.slice164;
state.slice164=state.slice151 ^ state.slice164;
state.slice114=state.slice164 ^ state.slice114;
state.slice114=state.slice50 & ~state.slice114;
state.slice114=state.slice139 ^ state.slice114;
state.slice114=state.slice114 & ~state.slice4;
state.slice114=state.slice64 ^ state.slice114;
state.slice47=state.slice114 ^ state.slice47;
state.slice114=state.slice135 & ~state.slice26;
state.slice64=state.slice114 | state.slice26;
state.slice139=state.slice64 & ~state.slice2;
state.slice139=state.slice135 ^ state.slice139;
state.slice86=state.slice139 ^ state.slice86;
state.slice137=state.slice86 ^ state.slice137;
state.slice134=state.slice137 ^ state.slice134;
// slice134 holds a scratch chain here, not its entry value; XORing in slice25 finishes it before
// slice115 is paired with it by OR and AND-NOT.
state.slice134=state.slice134 ^ state.slice25;
state.slice137=state.slice115 | state.slice134;
state.slice86=state.slice134 & ~state.slice115;
state.slice164=state.slice115 | state.slice134;
state.slice151=state.slice134 & ~state.slice115;
state.slice69=state.slice139 ^ state.slice69;
state.slice64=state.slice64 & ~state.slice2;
state.slice64=state.slice64 & ~state.slice34;
state.slice64=state.slice125 ^ state.slice64;
state.slice64=state.slice10 & ~state.slice64;
state.slice141=state.slice114 ^ state.slice141;
state.slice141=state.slice141 | state.slice34;
state.slice141=state.slice2 ^ state.slice141;
state.slice141=state.slice105 | state.slice141;
state.slice125=state.slice2 | state.slice114;
state.slice125=state.slice135 ^ state.slice125;
state.slice91=state.slice34 & state.slice125;
state.slice91=state.slice152 ^ state.slice91;
state.slice91=state.slice91 & ~state.slice105;
state.slice91=state.slice48 ^ state.slice91;
state.slice125=state.slice125 & ~state.slice34;
state.slice125=state.slice97 ^ state.slice125;
state.slice141=state.slice125 ^ state.slice141;
state.slice125=state.slice114 & ~state.slice2;
// slice114 ^ (slice114 & ~slice2) reduces to slice114 & slice2.
state.slice125=state.slice114 ^ state.slice125;
state.slice125=state.slice34 & state.slice125;
state.slice125=state.slice118 ^ state.slice125;
state.slice123=state.slice125 ^ state.slice123;
state.slice123=state.slice10 & ~state.slice123;
state.slice123=state.slice91 ^ state.slice123;
// slice39 absorbs slice123. The remaining steps write combinations of the new slice39 with slice31
// and of slice2, slice114 and slice97, and these values stay in the state when transform returns.
state.slice39=state.slice123 ^ state.slice39;
state.slice123=state.slice39 & ~state.slice31;
state.slice91=state.slice31 ^ state.slice39;
state.slice125=state.slice39 & ~state.slice31;
state.slice118=state.slice39 & state.slice31;
state.slice48=state.slice39 & state.slice31;
state.slice67=state.slice2 | state.slice114;
state.slice67=state.slice97 ^ state.slice67;
	}
}
