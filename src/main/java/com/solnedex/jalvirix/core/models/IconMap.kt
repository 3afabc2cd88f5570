/*
 * Builds an IconMap, a HashMap from Int to AddressIconState, by passing the new map to
 * AddressIcons.add once for each id from 1 to 70 during construction. Each call carries the id,
 * two integer constants and the id again. What the map holds afterwards is whatever those calls
 * place into it. No other state or method is involved, and every new instance repeats all seventy
 * calls.
 */
package com.solnedex.jalvirix.core.models

import icons.AddressIconState
import icons.AddressIcons

/**
 * Declares no properties of its own, so handing the map out from init exposes no uninitialized
 * fields of this class.
 */
class IconMap : HashMap<Int, AddressIconState>() {
    /**
     * Runs after the HashMap constructor has finished, so this is already a usable map when it is
     * passed to each call.
     */
    init {
        // Registers each icon id together with its two resource ids
        AddressIcons.add(1, 2131165461, 2131034198, this, 1)
        // The first and last arguments are equal on every line; keep them in step when editing an
        // entry.
        AddressIcons.add(2, 2131165425, 2131034169, this, 2)
        AddressIcons.add(3, 2131165498, 2131034226, this, 3)
        AddressIcons.add(4, 2131165419, 2131034164, this, 4)
        AddressIcons.add(5, 2131165502, 2131034230, this, 5)
        AddressIcons.add(6, 2131165452, 2131034189, this, 6)
        AddressIcons.add(7, 2131165422, 2131034166, this, 7)
        AddressIcons.add(8, 2131165423, 2131034167, this, 8)
        AddressIcons.add(9, 2131165427, 2131034171, this, 9)
        AddressIcons.add(10, 2131165428, 2131034172, this, 10)
        AddressIcons.add(11, 2131165421, 2131034165, this, 11)
        AddressIcons.add(12, 2131165426, 2131034170, this, 12)
        AddressIcons.add(13, 2131165429, 2131034174, this, 13)
        AddressIcons.add(14, 2131165438, 2131034177, this, 14)
        AddressIcons.add(15, 2131165439, 2131034178, this, 15)
        AddressIcons.add(16, 2131165440, 2131034179, this, 16)
        AddressIcons.add(17, 2131165441, 2131034180, this, 17)
        AddressIcons.add(18, 2131165442, 2131034181, this, 18)
        AddressIcons.add(19, 2131165444, 2131034182, this, 19)
        AddressIcons.add(20, 2131165446, 2131034183, this, 20)
        AddressIcons.add(21, 2131165447, 2131034184, this, 21)
        AddressIcons.add(22, 2131165448, 2131034185, this, 22)
        AddressIcons.add(23, 2131165449, 2131034186, this, 23)
        AddressIcons.add(24, 2131165450, 2131034187, this, 24)
        AddressIcons.add(25, 2131165453, 2131034190, this, 25)
        AddressIcons.add(26, 2131165454, 2131034191, this, 26)
        AddressIcons.add(27, 2131165455, 2131034192, this, 27)
        AddressIcons.add(28, 2131165457, 2131034194, this, 28)
        AddressIcons.add(29, 2131165459, 2131034196, this, 29)
        AddressIcons.add(30, 2131165460, 2131034197, this, 30)
        AddressIcons.add(31, 2131165462, 2131034199, this, 31)
        AddressIcons.add(32, 2131165464, 2131034201, this, 32)
        AddressIcons.add(33, 2131165467, 2131034203, this, 33)
        AddressIcons.add(34, 2131165470, 2131034207, this, 34)
        AddressIcons.add(35, 2131165472, 2131034208, this, 35)
        AddressIcons.add(36, 2131165476, 2131034209, this, 36)
        AddressIcons.add(37, 2131165477, 2131034210, this, 37)
        AddressIcons.add(38, 2131165478, 2131034211, this, 38)
        AddressIcons.add(39, 2131165484, 2131034213, this, 39)
        AddressIcons.add(40, 2131165485, 2131034214, this, 40)
        AddressIcons.add(41, 2131165486, 2131034215, this, 41)
        AddressIcons.add(42, 2131165491, 2131034217, this, 42)
        AddressIcons.add(43, 2131165492, 2131034218, this, 43)
        AddressIcons.add(44, 2131165493, 2131034219, this, 44)
        AddressIcons.add(45, 2131165495, 2131034223, this, 45)
        AddressIcons.add(46, 2131165496, 2131034224, this, 46)
        AddressIcons.add(47, 2131165497, 2131034225, this, 47)
        AddressIcons.add(48, 2131165503, 2131034231, this, 48)
        AddressIcons.add(49, 2131165504, 2131034232, this, 49)
        AddressIcons.add(50, 2131165505, 2131034233, this, 50)
        AddressIcons.add(51, 2131165506, 2131034234, this, 51)
        AddressIcons.add(52, 2131165507, 2131034235, this, 52)
        AddressIcons.add(53, 2131165508, 2131034236, this, 53)
        AddressIcons.add(54, 2131165509, 2131034237, this, 54)
        AddressIcons.add(55, 2131165510, 2131034238, this, 55)
        // The constants are not ordered by id (this line's pair is lower than the pair for id 2),
        // so each pairing must be read from its own line rather than worked out from its
        // neighbours.
        AddressIcons.add(56, 2131165424, 2131034168, this, 56)
        AddressIcons.add(57, 2131165430, 2131034175, this, 57)
        AddressIcons.add(58, 2131165437, 2131034176, this, 58)
        AddressIcons.add(59, 2131165451, 2131034188, this, 59)
        AddressIcons.add(60, 2131165456, 2131034193, this, 60)
        AddressIcons.add(61, 2131165458, 2131034195, this, 61)
        AddressIcons.add(62, 2131165463, 2131034200, this, 62)
        AddressIcons.add(63, 2131165465, 2131034202, this, 63)
        AddressIcons.add(64, 2131165469, 2131034204, this, 64)
        AddressIcons.add(65, 2131165479, 2131034212, this, 65)
        AddressIcons.add(66, 2131165490, 2131034216, this, 66)
        AddressIcons.add(67, 2131165494, 2131034220, this, 67)
        AddressIcons.add(68, 2131165500, 2131034228, this, 68)
        AddressIcons.add(69, 2131165501, 2131034229, this, 69)
        // The ids form an unbroken run from 1 to 70 with none repeated, so no call reuses a key
        // already passed.
        AddressIcons.add(70, 2131165511, 2131034239, this, 70)
    }
}
