/*
 * Runs the plugin end to end through ConsoleHost, feeding script lines to step and checking the
 * printed text. A bare "/command" runs from the console and "Name /command" runs as that player.
 * Each call to run builds a fresh host over the same folder, so what one run saves, the next run
 * loads.
 */
package com.sysaza.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleHost;

/** Each job run through the console host, as a person at its prompt would. */
class StatsPluginTest {
    /**
     * JUnit gives each test its own empty folder, and every run inside that test shares it.
     */
    @TempDir File dir;

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The UTF-8 stream must match the decoding below so the Korean messages compare intact.
        ConsoleHost host = new ConsoleHost(dir, new PrintStream(buf, true, "UTF-8"));
        for (String line : lines) host.step(line);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test void enableLoadsOnlinePlayersAndDisableSavesThem() throws Exception {
        // Two health points raise max health from 20 to 30, five per point, and that value must
        // survive the reload. Then stop writes Alice's file.
        String out = run("join Alice", "op Alice", "Alice /스탯수정 체력 추가 2", "reload", "show Alice",
                "Alice /스탯포인트 추가 1", "stop");
        assertTrue(out.contains("health 20.0/30.0"), out);
        assertTrue(out.contains("OK. 현재 포인트: 1"), out);
        // Alice is the only player who joined, so the single file here is hers.
        File saved = new File(dir, "plugins/StatsPlugin/players").listFiles()[0];
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("points: 1"));
    }

    @Test void joinStartsAtZeroAndQuitSavesForTheNextJoin() throws Exception {
        String out = run("join Alice", "show Alice");
        assertTrue(out.contains("health 20.0/20.0, walk speed 0.2"), out);
        // The sidebar pairs each stat with its item bonus, so a new player holding nothing reads
        // "0 + 0".
        assertTrue(out.contains("sidebar [내 정보]\n    공격력 : 0 + 0"), out);
        // This second run loads the file that quit wrote. Five speed points take walk speed from
        // 0.2 to 0.25, which is 0.01 each.
        out = run("join Alice", "op Alice", "Alice /스탯수정 이동속도 추가 5", "quit Alice", "join Alice", "show Alice");
        assertTrue(out.contains("walk speed 0.25"), out);
    }

    @Test void levelUpGivesFourPointsALevelAndAFallNothing() throws Exception {
        // Rising from level 0 to 2 grants 2 * 4 = 8 points, and dropping to 1 grants none. Adding
        // 0 only prints the total.
        String out = run("join Alice", "op Alice", "level Alice 2", "level Alice 1", "Alice /스탯포인트 추가 0");
        assertTrue(out.contains("[Alice] 레벨업! 스탯 포인트 +8"), out);
        assertTrue(out.contains("OK. 현재 포인트: 8"), out);
    }

    @Test void statsMenuShowsPointsAndStatsAndRefusesTheConsole() throws Exception {
        // Slot 4 shows the point count and slot 17 the speed button. The console's /스탯 gets the
        // player-only refusal.
        String out = run("join Alice", "op Alice", "Alice /스탯포인트 추가 3", "Alice /스탯", "show Alice", "/스탯");
        assertTrue(out.contains("view 스탯"), out);
        assertTrue(out.contains("slot 4: IRON_SWORD x1 \"스탯 포인트: 3\""), out);
        assertTrue(out.contains("slot 17: WOODEN_SWORD x1 \"이동속도 [현재: 0]\""), out);
        assertTrue(out.contains("slot 26: GRAY_STAINED_GLASS_PANE"), out);
        assertTrue(out.contains("[console] 플레이어만 사용 가능합니다."), out);
    }

    @Test void clickSpendsOnePointUntilNoneAreLeft() throws Exception {
        // The first click on slot 13 spends the single point, giving 20 + 5 = 25 max health. The
        // second click is refused, and clicking slot 0 leaves its pane in place.
        String out = run("join Alice", "op Alice", "Alice /스탯포인트 추가 1", "Alice /스탯", "click Alice 13",
                "click Alice 13", "click Alice 0", "show Alice");
        assertTrue(out.contains("[Alice] 체력 +1\n"), out);
        assertTrue(out.contains("[Alice] 스탯 포인트가 부족합니다."), out);
        assertTrue(out.contains("health 20.0/25.0"), out);
        assertTrue(out.contains("slot 13: WOODEN_SWORD x1 \"체력 [현재: 1]\""), out);
        assertTrue(out.contains("slot 0: GRAY_STAINED_GLASS_PANE"), out);
    }

    @Test void vouchersAreGivenAndUsed() throws Exception {
        // Using the stat voucher adds 2 health points, 20 + 2 * 5 = 30, and empties the hand. The
        // point voucher adds 5 points.
        String out = run("join Alice", "op Alice", "Alice /스탯추가권 체력 2", "show Alice", "use Alice", "show Alice",
                "Alice /스탯포인트권 5", "show Alice", "use Alice", "Alice /스탯포인트 추가 0");
        assertTrue(out.contains("hand: BOOK x1 \"스탯추가권\" [+체력 스탯 2증가]"), out);
        assertTrue(out.contains("[Alice] 스탯추가권 사용: 체력 +2"), out);
        assertTrue(out.contains("health 20.0/30.0, walk speed 0.2\n  hand: empty"), out);
        assertTrue(out.contains("hand: BOOK x1 \"스탯포인트증가\" [스탯포인트 5증가]"), out);
        assertTrue(out.contains("OK. 현재 포인트: 5"), out);
    }

    @Test void adminCommandsNeedStatsOpAndCheckTheirArguments() throws Exception {
        String out = run("join Bob", "Bob /스탯추가권 공격 1", "Bob /스탯포인트 추가 1", "/스탯추가권 공격",
                "/스탯추가권 없는스탯 1 Bob", "/스탯포인트권 0 Bob", "/스탯수정 체력 추가 1 Nobody");
        // A split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // match. Both of Bob's commands fail because he was never made op.
        assertEquals(2, out.split("\\[Bob] 권한 없음", -1).length - 1, out);
        assertTrue(out.contains("[console] /스탯추가권 <공격|방어|체력|치명타확률|이동속도> <수치> [player]"), out);
        // The bad stat name, the zero amount and the unknown player each give one argument error.
        // The missing amount prints usage instead.
        assertEquals(3, out.split("\\[console] 인자 오류", -1).length - 1, out);
    }

    @Test void pointsAndStatsNeverGoBelowZero() throws Exception {
        // Removing 5 of 3 points leaves 0, and removing 5 of 2 health points brings max health
        // back to 20.
        String out = run("join Alice", "/스탯포인트 추가 3 Alice", "/스탯포인트 제거 5 Alice",
                "/스탯수정 체력 추가 2 Alice", "show Alice", "/스탯수정 체력 제거 5 Alice", "show Alice");
        assertTrue(out.contains("OK. 현재 포인트: 3\n[console] OK. 현재 포인트: 0"), out);
        assertTrue(out.contains("OK. 체력 = 2"), out);
        assertTrue(out.contains("health 20.0/30.0"), out);
        assertTrue(out.contains("OK. 체력 = 0"), out);
        assertTrue(out.contains("health 20.0/20.0"), out);
    }

    @Test void resetClearsLevelPointsAndStats() throws Exception {
        // Level 3 would have granted 12 points, so the 0 after the reset shows those points were
        // cleared too.
        String out = run("join Alice", "level Alice 3", "/스탯수정 체력 추가 2 Alice", "/레벨초기화 Alice",
                "/스탯포인트 추가 0 Alice", "show Alice");
        assertTrue(out.contains("[Alice] 당신의 레벨과 스탯이 모두 초기화되었습니다!"), out);
        assertTrue(out.contains("[console] Alice 초기화 완료."), out);
        assertTrue(out.contains("OK. 현재 포인트: 0"), out);
        assertTrue(out.contains("Alice: level 0, exp 0.0, health 20.0/20.0"), out);
    }

    @Test void sidebarStaysHiddenUntilTurnedOn() throws Exception {
        String out = run("join Alice", "Alice /내정보off", "/스탯수정 공격 추가 1 Alice", "show Alice",
                "Alice /내정보on", "show Alice", "/내정보on");
        // Index 1 is the first show, taken while the sidebar was hidden. Index 2 is the show after
        // it was rebuilt, where one attack point reads as 2.
        String[] shows = out.split("Alice: level");
        assertFalse(shows[1].contains("sidebar"), out);
        assertTrue(shows[2].contains("공격력 : 2 + 0"), out);
        assertTrue(out.contains("[console] 플레이어만 사용 가능합니다."), out);
    }

    @Test void statsApplyToSpeedUpToItsCapAndToTheSidebar() throws Exception {
        // Speed 0.2 + 100 * 0.01 = 1.2 is held at 1.0, though the sidebar still shows 100%. Three
        // defence points read as 1.50, which is 0.5 each.
        String out = run("join Alice", "/스탯수정 이동속도 추가 100 Alice", "/스탯수정 치명타확률 추가 7 Alice",
                "/스탯수정 방어 추가 3 Alice", "show Alice");
        assertTrue(out.contains("walk speed 1.0"), out);
        assertTrue(out.contains("방어력 : 1.50 + 0"), out);
        assertTrue(out.contains("치확   : 7% + 0%"), out);
        assertTrue(out.contains("이속   : 100% + 0%"), out);
    }

    @Test void combatAddsAttackCritAndLifestealAndTakesOffDefence() throws Exception {
        String out = run("join Alice", "join Bob", "/스탯수정 공격 추가 1 Alice", "/스탯수정 치명타확률 추가 100 Alice",
                "/스탯수정 흡혈 추가 50 Alice", "/스탯수정 방어 추가 20 Bob", "hit Bob Alice 10", "hit Alice Bob 3",
                "hit Alice Bob 3 cancelled", "show Alice", "show Bob");
        // Alice deals (3 + 2) * 2 = 10 and heals half of it; Bob's defence 10 leaves the least damage, 1.
        // The cancelled hit deals nothing and heals nothing.
        assertTrue(out.contains("[Alice] 치명타!"), out);
        assertTrue(out.contains("[Alice] 흡혈 발동! +5.0"), out);
        // Alice's 15 is 20, minus Bob's 10, plus the 5 healed. Bob's 19 comes from the single hit
        // of 1.
        assertTrue(out.contains("Alice: level 0, exp 0.0, health 15.0/20.0"), out);
        assertTrue(out.contains("Bob: level 0, exp 0.0, health 19.0/20.0"), out);
    }

    @Test void itemStatLinesAreAddedAndRemovedOnTheHeldItem() throws Exception {
        // The first add fails on an empty hand. The crit stat is given by the short name 치확 as a
        // fraction and shown as 20.0%.
        String out = run("join Alice", "Alice /아이템스탯 추가 공격 5", "hold Alice DIAMOND_SWORD",
                "Alice /아이템스탯 추가 치확 0.2", "Alice /아이템스탯 추가 마법 1", "Alice /아이템스탯 추가 공격 x", "show Alice",
                "Alice /아이템스탯 제거 치명타확률 0", "show Alice");
        assertTrue(out.contains("[Alice] 손에 아이템을 들어주세요."), out);
        assertTrue(out.contains("hand: DIAMOND_SWORD x1 \"\" [+치명타확률 20.0%]"), out);
        assertTrue(out.contains("[Alice] 알 수 없는 스탯: 마법"), out);
        assertTrue(out.contains("[Alice] 숫자 형식이 올바르지 않습니다: x"), out);
        // Removing 치명타확률 with 0 drops its whole lore line, which leaves the lore empty.
        assertTrue(out.contains("hand: DIAMOND_SWORD x1 \"\" []"), out);
    }

    @Test void equipmentBonusFollowsWhatIsHeldAndWorn() throws Exception {
        // Item health counts one for one, so wearing the chestplate gives 20 + 6 = 26. The sword's
        // 5 attack turns Bob's 4-point hit into 9, leaving him 11.
        String out = run("join Alice", "join Bob", "hold Alice IRON_CHESTPLATE", "Alice /아이템스탯 추가 체력 6",
                "wear Alice", "hold Alice DIAMOND_SWORD", "Alice /아이템스탯 추가 공격 5", "show Alice", "hit Alice Bob 4",
                "show Bob", "slot Alice 1", "show Alice");
        assertTrue(out.contains("health 20.0/26.0"), out);
        assertTrue(out.contains("공격력 : 0 + 5"), out);
        assertTrue(out.contains("Bob: level 0, exp 0.0, health 11.0/20.0"), out);
        // Index 2 is the show after switching to slot 1, where the attack bonus is back to 0.
        assertTrue(out.split("Alice: level")[2].contains("공격력 : 0 + 0"), out);
    }
}
