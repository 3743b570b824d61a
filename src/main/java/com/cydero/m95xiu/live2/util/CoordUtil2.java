/*
 * Holds a set of public static int tables written out as literals, plus paired X and Y offset
 * arrays for some of them, all shared through the class with no instance state. Each offset array
 * is sized from its table when the fields are initialized, and the static block then fills it with
 * Random values from 0 to 999. Those values stay fixed while the class is loaded but differ each
 * time it is loaded in a new process. angleTable, secondaryTable, quaternaryTable, senaryTable,
 * octonaryTable and denaryTable have no offset arrays of their own. Everything is public and
 * mutable, so any caller can change the tables or offsets, and every other user of the class sees
 * the change.
 */
package com.cydero.m95xiu.live2.util;

import java.util.Random;

/**
 * Every member is static, so the class is used through its name.
 */
public class CoordUtil2 {
	/**
	 * Public mutable counter starting at 0; the static block does not touch it.
	 */
	public static int sampleIndex = 0;

	/**
	 * A trailing comma in a Java array initializer adds no element, so the array holds exactly the
	 * listed values.
	 */
	public static int[] angleTable = { 360, 358, 348, 358, 355, 347, 347, 355,
			351, 343, 345, 351, 345, 338, 340, 345, 338, 333, 336, 338, 326,
			326, 326, 326, 313, 313, 313, 313, 313, 299, 299, 299, 299, 299,
			299, 286, 286, 286, 286, 286, 286, 273, 273, 273, 273, 273, 260,
			260, 260, 260, 260, 247, 247, 247, 247, 247, 234, 234, 234, 234,
			234, 234, 221, 221, 221, 221, 221, 221, 207, 207, 207, 207, 207,
			194, 200, 200, 194, 182, 190, 190, 182, 175, 185, 183, 175, 169,
			179, 179, 169, 165, 175, 175, 165, 162, 172, 162, 160, };

	/**
	 * primaryOffsetX and primaryOffsetY are sized from this table's length, so adding or removing
	 * a value here resizes them as well.
	 */
	public static int[] primaryTable = { 210, 195, 210, 225, 180, 195, 227,
			240, 165, 180, 243, 255, 151, 166, 255, 269, 138, 153, 268, 280,
			131, 142, 279, 289, 125, 135, 190, 285, 295, 119, 129, 180, 242,
			291, 301, 114, 124, 190, 250, 296, 306, 112, 122, 256, 298, 308,
			110, 120, 260, 300, 310, 112, 122, 256, 298, 308, 114, 124, 190,
			250, 296, 306, 119, 129, 180, 242, 291, 301, 125, 135, 190, 285,
			295, 131, 141, 279, 289, 138, 151, 270, 280, 151, 164, 255, 269,
			165, 180, 243, 255, 180, 195, 227, 240, 195, 210, 225, 210 };

	/**
	 * Declared after primaryTable because its length is read here. Reading a static field by
	 * simple name before its declaration is an illegal forward reference, so moving this line
	 * above primaryTable would stop compilation.
	 */
	public static int[] primaryOffsetX = new int[primaryTable.length];;
	public static int[] primaryOffsetY = new int[primaryTable.length];;

	/**
	 * Used as written; no offset arrays are paired with it.
	 */
	public static int[] secondaryTable = { 52, 48, 46, 44, 42, 40, 40, 70, 68,
			66, 64, 62, 60, 58, 80, 100, 120, 78, 98, 118, 154, 150, 148, 146,
			144, 142, 142, 172, 170, 168, 166, 164, 162, 160, 192, 212, 232,
			250, 190, 210, 230, 250, 250, 248, 246, 244, 242, 230, 228, 226,
			224, 222, 180, 200, 182, 202, 270, 274, 278, 282, 286, 290, 294,
			290, 294, 298, 302, 306, 310, 314, 335, 345, 354, 360, 366, 372,
			378, 327, 335, 340, 345, 350, 355, 398, 396, 394, 392, 390, 388,
			386, 418, 416, 414, 412, 410, 408, 406, 438, 458, 476, 436, 456,
			476, 432, 452, 472, 426, 446, 466, 428, 448, 468, };

	public static int[] tertiaryTable = { 300, 320, 340, 360, 380, 400, 420,

	300, 320, 340, 360, 380, 400, 420, 398, 396, 394, 418, 416, 414, 300, 320,
			340, 360, 380, 400, 420, 300, 320, 340, 360, 380, 400, 420, 300,
			300, 300, 300, 320, 320, 320, 320, 340, 360, 380, 400, 420, 340,
			360, 380, 400, 420, 400, 400, 420, 420, 300, 320, 340, 360, 380,
			400, 420, 300, 320, 340, 360, 380, 400, 420, 420, 400, 380, 360,
			340, 320, 300, 400, 380, 360, 340, 320, 300, 300, 320, 340, 360,
			380, 400, 420, 300, 320, 340, 360, 380, 400, 420, 300, 300, 300,
			320, 320, 320, 360, 360, 360, 420, 420, 420, 400, 400, 400 };

	/**
	 * Same ordering rule as primaryOffsetX: tertiaryTable must be declared first.
	 */
	public static int[] tertiaryOffsetX = new int[tertiaryTable.length];;
	public static int[] tertiaryOffsetY = new int[tertiaryTable.length];;

	/**
	 * Twenty values with no paired offsets.
	 */
	public static int[] quaternaryTable = { 160, 165, 172, 177, 182, 187, 192,
			197, 203, 211, 235, 245, 250, 255, 260, 265, 272, 277, 282, 287 };

	/**
	 * Twenty values, the same count as quaternaryTable; quinaryOffsetX and quinaryOffsetY follow
	 * its length.
	 */
	public static int[] quinaryTable = { 100, 120, 140, 160, 180, 200, 220, 240,
			257, 275, 275, 255, 240, 220, 202, 182, 160, 140, 120, 100 };

	public static int[] quinaryOffsetX = new int[quinaryTable.length];;
	public static int[] quinaryOffsetY = new int[quinaryTable.length];;

	public static int[] senaryTable = { 260, 240, 220, 205, 190, 175, 160, 150,
			140, 130, 130, 130, 140, 155, 180, 200, 220, 240, 260, 280, 300,
			320, 340, 360, 380, 400, 410, 420, 430, 430, 430, 420, 410, 400,
			385, 370, 355, 340, 325, 305, 280, 166, 142, 118, 142, 118, 98,
			122, 98, 78, 334, 358, 382, 406, 454, 478, 502, 526, 502, 482, 462,
			520, 507, 492 };

	public static int[] septenaryTable = { 466, 453, 440, 420, 400, 380, 360,
			340, 320, 300, 280, 260, 240, 220, 215, 220, 230, 240, 250, 260,
			250, 240, 230, 220, 210, 210, 220, 240, 260, 280, 300, 320, 340,
			360, 380, 400, 420, 440, 453, 466, 480, 414, 428, 442, 448, 462,
			476, 418, 432, 446, 316, 302, 288, 274, 246, 232, 218, 204, 199,
			201, 202, 223, 241, 261 };

	/**
	 * Sized from septenaryTable, which must stay declared above.
	 */
	public static int[] septenaryOffsetX = new int[septenaryTable.length];;
	public static int[] septenaryOffsetY = new int[septenaryTable.length];;

	public static int[] octonaryTable = { 257, 277, 297, 317, 337, 400, 402,
			445, 460, 300, 400, 240, 260, 280, 300, 320, 340, 360, 380, 400,
			420, 440, 460, 300, 400, 300, 400, 300, 403, 300, 405, 300, 415,
			300, 425, 280, 440, 260, 280, 300, 320, 340, 380, 400, 420, 440,
			148, 133, 120, 113, 120, 140, 160, 180, 200, 220, 240, 260, 280,
			300, 318, 333, 178, 224, 285, 282, 113, 130, 150, 170, 190, 210,
			230, 250, 270, 290, 310, 330, 347, 112, 348, 145, 165, 185, 205,
			225, 245, 265, 285, 305, 215, 200, 192, 183, 176, 165, 152, 135,
			118, 212, 232, 252, 272, 292, 289, 280, 269, 255, 240, 222, 203,
			183, 163, 217, 227, 237, 272, 292, 313, 335, 425, 430, 425, 420,
			413, 405, 395, 385, 425, 425, 425, 425, 425, 425, 425, 425, 425,
			495, 490, 483, 475, 465, 455, 495, 515, 535, 555, 575, 595, 590,
			542, 542, 542, 542, 542, 542, 542, 542, 542, 524, 520, 509, 499,
			487, 480, 559, 570, 580, 592, 599, };

	public static int[] nonaryTable = { 309, 309, 302, 297, 287, 285, 310, 325,
			335, 320, 330, 349, 349, 350, 350, 350, 350, 350, 350, 350, 350,
			350, 349, 370, 370, 390, 390, 413, 410, 430, 430, 450, 450, 465,
			465, 460, 460, 419, 417, 415, 413, 411, 440, 432, 424, 416, 490,
			489, 493, 505, 515, 520, 525, 523, 520, 510, 505, 497, 497, 497,
			503, 513, 550, 545, 528, 545, 567, 566, 565, 565, 565, 565, 565,
			565, 565, 565, 565, 566, 567, 595, 595, 615, 615, 615, 615, 615,
			615, 615, 615, 615, 595, 630, 645, 660, 675, 690, 705, 717, 727,
			645, 645, 645, 645, 645, 660, 675, 690, 705, 715, 725, 732, 738,
			740, 660, 675, 690, 715, 723, 730, 730, 500, 510, 520, 532, 545,
			558, 572, 585, 574, 594, 614, 634, 654, 674, 694, 994, 714, 520,
			530, 542, 555, 568, 582, 555, 555, 555, 555, 555, 555, 580, 568,
			588, 608, 628, 648, 668, 688, 708, 721, 715, 620, 638, 656, 674,
			689, 620, 638, 656, 674, 689, };

	/**
	 * Sized from nonaryTable, which must stay declared above.
	 */
	public static int[] nonaryOffsetX = new int[nonaryTable.length];;
	public static int[] nonaryOffsetY = new int[nonaryTable.length];;

	public static int[] denaryTable = {
			116, 146, 176, 208, 242, 268, 296, 326, 363,

			120, 155, 188, 222, 248, 278, 304, 328, 360,

			210, 242, 270, 298, 326, 340,

			269, 296, 320,

			174, 135, 106, 87, 90, 117, 144, 174, 208, 250, 290, 316,

			215, 242, 269, 295, 325, 355, 390, 396,

			396, 378, 362, 348, 337, 315,

			170, 135, 100, 70, 52, 53, 65, 88, 123, 162, 195, 224, 254, 294,
			330,

			201, 239, 270, 295,

			318, 353, 385, 425, 430, 430,

			422, 410, 396, 377, 363, 350,

			173,135,100,70,44,26,18,26,38,64,95,

			130, 159, 190,
			228, 264, 306,
			338, 203, 235,
			258,289,320,
			358,391,423,
			458, 460,
			460,450,437,
			423,405,393,
			377,361,485,
			510, 530,
			561, 600,
			470,504,
			534, 560,
			590, 615,
			460,
			490,528,
			550,583,
			493, 495,
			520,545,
			580, 616,
			635, 638,
			620,601,
			580,548,
			520,453,
			478,503,
			495, 520,
			545,580,
			617,645,
			665,676,
			673,662,
			646,620,600,
			579,560,541,
			517, 432,
			460,490
			};

	/**
	 * The blank lines only group the literals; they add no elements.
	 */
	public static int[] undenaryTable = {
			523, 520, 528, 526, 510, 488, 465, 436, 439,

			552, 557, 566, 560, 548, 520, 500, 474, 478,

			590, 590, 569, 550, 526, 510,

			610, 584, 570,

			489, 483, 487, 517, 553, 585, 595, 605, 618, 631, 644, 659,

			488, 473, 441, 416, 397, 398, 396, 433, 470, 508, 533, 566, 600,
			620,

			453, 444, 448, 472, 500, 536, 572, 602, 620, 636, 646, 648, 664,
			680, 682, 456, 438, 405, 378, 362, 360, 358, 390, 426, 456, 495,
			526, 556, 588, 620, 650,

			417, 409, 415, 430, 452, 481, 511, 550, 585, 615, 635, 650, 666,
			680, 690, 703, 715, 715,

			420, 405, 367, 340, 323, 320, 330, 356, 380, 420, 455, 492, 530,
			560, 590, 621, 658, 696,

			483, 485,

			460, 440, 430,

			520, 520, 500, 475, 460, 440,

			545, 554, 552, 520, 502,

			575,

			450, 430, 410, 395, 402, 433, 468, 498, 530, 550, 580, 603, 580,
			605, 630,

			410, 390, 370, 355, 362, 383, 415, 448, 480, 510, 535, 563, 585,
			607, 625, 645, 667, 617,

			635, 658
			};

	/**
	 * Sized from undenaryTable, so the first loop below writes one X and one Y value per table
	 * entry.
	 */
	public static int[] undenaryOffsetX = new int[undenaryTable.length];;
	public static int[] undenaryOffsetY = new int[undenaryTable.length];;

	static {
		// generate random

		Random random = new Random();
		// Random.nextInt(bound) returns 0 to bound - 1, so every offset lies between 0 and 999 and
		// never reaches 1000.
		int maxOffset = 1000;
		int nextOffsetX = 0;
		int nextOffsetY = 0;
		// All loops draw from one unseeded Random, X before Y at each index. Because there is no
		// seed, the filled values change from one class load to the next.
		for (int i = 0; i < undenaryTable.length; i++) {
			nextOffsetX = random.nextInt(maxOffset);
			nextOffsetY = random.nextInt(maxOffset);

			undenaryOffsetX[i] = nextOffsetX;
			undenaryOffsetY[i] = nextOffsetY;
		}

		for (int i = 0; i < octonaryTable.length; i++) {
			nextOffsetX = random.nextInt(maxOffset);
			nextOffsetY = random.nextInt(maxOffset);

			nonaryOffsetX[i] = nextOffsetX;
			nonaryOffsetY[i] = nextOffsetY;
		}

		// Qualifying with CoordUtil2 reads the same static array as the simple name would here.
		for (int i = 0; i < CoordUtil2.primaryTable.length; i++) {
			nextOffsetX = random.nextInt(maxOffset);
			nextOffsetY = random.nextInt(maxOffset);

			CoordUtil2.primaryOffsetX[i] = nextOffsetX;
			CoordUtil2.primaryOffsetY[i] = nextOffsetY;
		}

		for (int i = 0; i < CoordUtil2.tertiaryTable.length; i++) {
			nextOffsetX = random.nextInt(maxOffset);
			nextOffsetY = random.nextInt(maxOffset);

			CoordUtil2.tertiaryOffsetX[i] = nextOffsetX;
			CoordUtil2.tertiaryOffsetY[i] = nextOffsetY;
		}

		for (int i = 0; i < CoordUtil2.quinaryTable.length; i++) {
			nextOffsetX = random.nextInt(maxOffset);
			nextOffsetY = random.nextInt(maxOffset);

			CoordUtil2.quinaryOffsetX[i] = nextOffsetX;
			CoordUtil2.quinaryOffsetY[i] = nextOffsetY;
		}

		for (int i = 0; i < CoordUtil2.septenaryTable.length; i++) {
			nextOffsetX = random.nextInt(maxOffset);
			nextOffsetY = random.nextInt(maxOffset);

			CoordUtil2.septenaryOffsetX[i] = nextOffsetX;
			CoordUtil2.septenaryOffsetY[i] = nextOffsetY;
		}
	}

}
