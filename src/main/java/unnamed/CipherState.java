/*
 * Holds the mutable working words as plain long fields, with no methods, no constructor and no
 * checks of its own. A new instance starts with every word at zero, and nothing here clears the
 * words again, so a caller that reuses one instance starts from whatever the previous use left.
 * The fields are package-private, so only code in package unnamed reads or writes them. The class
 * is final, so no subclass can add words or behaviour.
 */
package unnamed;

// The words that the bitsliced rounds read and write; each word carries one bit position across parallel lanes.
final class CipherState {

    /**
     * The x family runs without gaps from x0 to x181, which makes 182 words.
     */
    long x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11;
    long x12, x13, x14, x15, x16, x17, x18, x19, x20, x21, x22, x23;
    long x24, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35;
    long x36, x37, x38, x39, x40, x41, x42, x43, x44, x45, x46, x47;
    long x48, x49, x50, x51, x52, x53, x54, x55, x56, x57, x58, x59;
    long x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71;
    long x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x83;
    long x84, x85, x86, x87, x88, x89, x90, x91, x92, x93, x94, x95;
    long x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107;
    long x108, x109, x110, x111, x112, x113, x114, x115, x116, x117, x118, x119;
    long x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131;
    long x132, x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143;
    long x144, x145, x146, x147, x148, x149, x150, x151, x152, x153, x154, x155;
    long x156, x157, x158, x159, x160, x161, x162, x163, x164, x165, x166, x167;
    long x168, x169, x170, x171, x172, x173, x174, x175, x176, x177, x178, x179;
    long x180, x181;
    /**
     * The w family skips some numbers: there is no w7, w15, w19, w48 or w57. That leaves 160 words
     * between w0 and w164, and code that names a skipped number will not compile.
     */
    long w0, w1, w2, w3, w4, w5, w6, w8, w9, w10, w11, w12;
    long w13, w14, w16, w17, w18, w20, w21, w22, w23, w24, w25, w26;
    long w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38;
    long w39, w40, w41, w42, w43, w44, w45, w46, w47, w49, w50, w51;
    long w52, w53, w54, w55, w56, w58, w59, w60, w61, w62, w63, w64;
    long w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76;
    long w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88;
    long w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
    long w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112;
    long w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124;
    long w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136;
    long w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148;
    long w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160;
    long w161, w162, w163, w164;
    /**
     * The slice family also skips numbers: 12, 30, 43, 46, 51, 55, 83, 90, 109, 148 and 156 have
     * no field. That leaves 154 words between slice0 and slice164.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10, slice11;
    long slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21, slice22, slice23, slice24;
    long slice25, slice26, slice27, slice28, slice29, slice31, slice32, slice33, slice34, slice35, slice36, slice37;
    long slice38, slice39, slice40, slice41, slice42, slice44, slice45, slice47, slice48, slice49, slice50, slice52;
    long slice53, slice54, slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64, slice65;
    long slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77;
    long slice78, slice79, slice80, slice81, slice82, slice84, slice85, slice86, slice87, slice88, slice89, slice91;
    long slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103;
    long slice104, slice105, slice106, slice107, slice108, slice110, slice111, slice112, slice113, slice114, slice115, slice116;
    long slice117, slice118, slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128;
    long slice129, slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139, slice140;
    long slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice149, slice150, slice151, slice152, slice153;
    long slice154, slice155, slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164;
}
