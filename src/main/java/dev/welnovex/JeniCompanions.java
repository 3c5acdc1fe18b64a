/*
 * Manages one Allay companion per player: spawning it, answering commands and right-clicks, and
 * driving its behaviour from a once-per-second server tick. Ownership lives in entity tags, a
 * shared companion tag plus a per-owner tag, so findFor can recover a player's companion by
 * scanning entities, while companionByOwner only caches the last known entity UUID. Cooldowns and
 * dance end times sit in static in-memory maps measured in game ticks. Public entry points take a
 * ServerPlayer, reply with a styled chat message, and return 1 on success or 0 on failure.
 */
package dev.welnovex;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

final class JeniCompanions {
    /**
     * These tags are stored on the entity itself, which is why ownership can be rebuilt after the
     * maps below are empty.
     */
    private static final String COMPANION_TAG = "safe_jenny_companion";
    private static final String OWNER_PREFIX = "safe_jenny_owner_";
    private static final String STAY_TAG = "safe_jenny_stay";
    private static final int TICK_INTERVAL = 20; // 1 saniye
    private static final long GIFT_COOLDOWN = 3600L; // 3 dakika
    private static final long RESCUE_COOLDOWN = 1200L; // 1 dakika

    /**
     * Values are absolute game ticks per player UUID; a missing entry reads as 0, meaning ready
     * now. dismiss does not clear them, so a cooldown still applies after re-summoning.
     */
    private static final Map<UUID, Long> giftReadyAt = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> rescueReadyAt = new ConcurrentHashMap<>();
    /**
     * Keyed by the companion's entity UUID, holding the tick at which its dance should stop.
     */
    private static final Map<UUID, Long> danceUntil = new ConcurrentHashMap<>();
    /**
     * Owner UUID to companion entity UUID; only a cache, verified and repaired by findFor.
     */
    private static final Map<UUID, UUID> companionByOwner = new ConcurrentHashMap<>();

    private static final List<String> JOKES = List.of(
            "Creeper'a sarılmayı denedim. İlişkimiz biraz patlayıcıydı.",
            "Redstone mühendisi neden geç kaldı? Devresi uzundu.",
            "Enderman göz göze gelmek istemiyor. Biraz blok biri.",
            "Demir golem spor salonuna gitmez; zaten demir gibi.",
            "Kazmamı kaybettim ama meseleyi derinlemesine araştırıyorum.",
            "Zombi kapıyı çaldı. Beynimin evde olmadığını söyledim.",
            "Bir tavuk yolun karşısına neden geçti? Chunk yeni yüklenmişti.",
            "Nether'da klima sattım. İşler resmen alev aldı.",
            "Köylüyle pazarlık yaptım. Son söz yine 'hımm' oldu.",
            "Bugünkü görev: elması bul, lavı bulma. Sıralama önemli!"
    );

    private JeniCompanions() {}

    static int showHelp(ServerPlayer player) {
        player.sendSystemMessage(title("Safe Jenny komutları"));
        player.sendSystemMessage(info("/jenny summon — Jenny'yi çağır"));
        player.sendSystemMessage(info("/jenny follow | stay — takip/bekle modu"));
        player.sendSystemMessage(info("/jenny joke | dance | gift — eğlenceli etkileşimler"));
        player.sendSystemMessage(info("/jenny home — Jenny'yi yanına getir"));
        player.sendSystemMessage(info("/jenny status | dismiss — durum/kibarca uğurlama"));
        player.sendSystemMessage(info("İpucu: Jenny'ye boş elle sağ tıkla; kurabiye, ekmek veya turta ikram et."));
        return 1;
    }

    /**
     * A second companion is refused because findFor searches every level. If spawn returns null,
     * nothing is tagged or cached and the call returns 0.
     */
    static int summon(ServerPlayer player) {
        Allay existing = findFor(player);
        if (existing != null) {
            player.sendSystemMessage(jeni("Zaten buradayım! /jenny home yazarsan yanına gelirim."));
            return 0;
        }

        ServerLevel level = player.level();
        BlockPos spawnPos = player.blockPosition().offset(1, 1, 1);
        Allay allay = EntityTypes.ALLAY.spawn(level, spawnPos, EntitySpawnReason.COMMAND);
        if (allay == null) {
            player.sendSystemMessage(error("Jenny için güvenli bir çağırma noktası bulunamadı."));
            return 0;
        }

        // Both tags are needed for isOwnedBy to match; persistence keeps the allay from despawning
        // and invulnerability shields it from ordinary damage.
        allay.addTag(COMPANION_TAG);
        allay.addTag(ownerTag(player.getUUID()));
        allay.setCustomName(Component.literal("Jenny").withStyle(ChatFormatting.LIGHT_PURPLE));
        allay.setCustomNameVisible(true);
        allay.setPersistenceRequired();
        allay.setInvulnerable(true);
        companionByOwner.put(player.getUUID(), allay.getUUID());
        particles(level, allay, ParticleTypes.HAPPY_VILLAGER, 18);
        player.sendSystemMessage(jeni("Selam! Şakalar, yardım ve kurabiye hazır."));
        return 1;
    }

    static int status(ServerPlayer player) {
        Allay allay = findFor(player);
        if (allay == null) {
            player.sendSystemMessage(error("Jenny henüz çağrılmadı. /jenny summon"));
            return 0;
        }
        // Distance is computed only within the same level; e.g. a squared distance of 50 gives
        // 7.07, reported as 7 blocks.
        String mode = allay.entityTags().contains(STAY_TAG) ? "bekliyor" : "takip ediyor";
        String location = allay.level() == player.level()
                ? Math.round(Math.sqrt(allay.distanceToSqr(player))) + " blok uzakta"
                : "başka bir boyutta";
        player.sendSystemMessage(jeni("Durum: " + mode + ", " + location + ". Enerji: %100 şamata."));
        return 1;
    }

    static int joke(ServerPlayer player) {
        Allay allay = requireCompanion(player);
        if (allay == null) return 0;
        tellJoke(player, allay);
        return 1;
    }

    static int dance(ServerPlayer player) {
        Allay allay = requireCompanion(player);
        if (allay == null) return 0;
        startDance(player, allay, "Müzik yoksa ritmi ben uydururum. Bir, iki, chunk!");
        return 1;
    }

    static int gift(ServerPlayer player) {
        Allay allay = requireCompanion(player);
        if (allay == null) return 0;
        // Remaining seconds round up: 21 ticks left gives (21 + 19) / 20 = 2, and exactly 20 gives
        // 1, so the message never says 0 while still blocked.
        long now = player.level().getGameTime();
        long readyAt = giftReadyAt.getOrDefault(player.getUUID(), 0L);
        if (now < readyAt) {
            long seconds = (readyAt - now + 19L) / 20L;
            player.sendSystemMessage(jeni("Hediye çantam doluyor. " + seconds + " saniye sonra tekrar dene."));
            return 0;
        }

        ItemStack gift = randomGift();
        // Count and name are read before addItem because adding to the inventory shrinks the
        // stack, possibly to empty; whatever could not fit is then dropped at the player.
        int giftCount = gift.getCount();
        String giftName = gift.getHoverName().getString();
        if (!player.addItem(gift)) {
            player.drop(gift, false);
        }
        giftReadyAt.put(player.getUUID(), now + GIFT_COOLDOWN);
        particles(player.level(), allay, ParticleTypes.HEART, 8);
        player.sendSystemMessage(jeni("Bunu sandığın dibinde unutmuştum: " + giftCount + "× " + giftName + "."));
        return 1;
    }

    static int home(ServerPlayer player) {
        Allay allay = requireCompanion(player);
        if (allay == null) return 0;
        teleportNear(player, allay);
        player.sendSystemMessage(jeni("Geldim! Hız rekorum ışınlanma kurallarına takıldı."));
        return 1;
    }

    /**
     * Summons when the player has no companion, otherwise brings the existing one near, reusing
     * those commands' messages and results.
     */
    static int whistle(ServerPlayer player) {
        return findFor(player) == null ? summon(player) : home(player);
    }

    static int setStay(ServerPlayer player, boolean stay) {
        Allay allay = requireCompanion(player);
        if (allay == null) return 0;
        if (stay) {
            allay.addTag(STAY_TAG);
            // Stopping navigation ends any path that follow started; tick skips follow while the
            // stay tag is present, so no new path is started.
            allay.getNavigation().stop();
            player.sendSystemMessage(jeni("Burada bekliyorum. Etrafı bilimsel biçimde seyredeceğim."));
        } else {
            allay.removeTag(STAY_TAG);
            player.sendSystemMessage(jeni("Takip modu açık. Uçuş kemerimi bağladım sayılır."));
        }
        return 1;
    }

    /**
     * Uses findFor directly to send its own error text. The cache and dance entries are removed so
     * a later summon starts fresh, but cooldown maps are kept.
     */
    static int dismiss(ServerPlayer player) {
        Allay allay = findFor(player);
        if (allay == null) {
            player.sendSystemMessage(error("Uğurlanacak bir Jenny bulunamadı."));
            return 0;
        }
        particles((ServerLevel) allay.level(), allay, ParticleTypes.CLOUD, 16);
        allay.discard();
        companionByOwner.remove(player.getUUID());
        danceUntil.remove(allay.getUUID());
        player.sendSystemMessage(jeni("Görüşürüz! /jenny summon dersen geri gelirim."));
        return 1;
    }

    /**
     * Off-hand clicks and anything that is not a tagged companion return PASS so normal
     * interaction proceeds; another player's companion returns FAIL to block the click.
     */
    static InteractionResult interact(ServerPlayer player, InteractionHand hand, Entity entity) {
        if (hand != InteractionHand.MAIN_HAND || !(entity instanceof Allay allay) || !isCompanion(allay)) {
            return InteractionResult.PASS;
        }
        if (!isOwnedBy(allay, player.getUUID())) {
            player.sendSystemMessage(error("Bu Jenny başka bir oyuncunun yoldaşı."));
            return InteractionResult.FAIL;
        }
        ItemStack held = player.getItemInHand(hand);
        if (held.isEmpty()) {
            tellJoke(player, allay);
            return InteractionResult.SUCCESS_SERVER;
        }
        // Any other held item still returns SUCCESS_SERVER, so the click is consumed after the
        // reply.
        if (held.getItem() != Items.COOKIE && held.getItem() != Items.BREAD && held.getItem() != Items.PUMPKIN_PIE) {
            player.sendSystemMessage(jeni("Bunu tutamam ama kurabiye, ekmek veya balkabağı turtasına hayır demem."));
            return InteractionResult.SUCCESS_SERVER;
        }
        // Creative players keep the treat; the 600-tick luck effect lasts 30 seconds.
        if (!player.isCreative()) {
            held.shrink(1);
        }
        player.addEffect(new MobEffectInstance(MobEffects.LUCK, 600, 0));
        startDance(player, allay, "Teşekkürler! Bu ikramın kalorilerini dansla şaşırtacağım.");
        return InteractionResult.SUCCESS_SERVER;
    }

    /**
     * Runs after every server tick but only works when the tick count is a multiple of
     * TICK_INTERVAL. For each online player with a companion it ends finished dances, follows
     * unless the stay tag is set, checks for rescue, and may tell a timed joke, using overworld
     * game time as now.
     */
    static void tick(MinecraftServer server) {
        if (server.getTickCount() % TICK_INTERVAL != 0) return;
        long now = server.overworld().getGameTime();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            Allay allay = findFor(player);
            if (allay == null) continue;
            updateDance(allay, now);
            if (!allay.entityTags().contains(STAY_TAG)) {
                follow(player, allay);
            }
            rescueIfNeeded(player, allay, now);
            // Jokes repeat every 6000 ticks, 5 minutes. The per-player offset is rounded down to a
            // multiple of 20 because only such ticks get this far; e.g. a hash mod 6000 of 1234
            // becomes 61 * 20 = 1220, whereas 1234 could never match.
            int jokePeriod = 20 * 60 * 5;
            int jokeOffset = Math.floorMod(player.getUUID().hashCode(), jokePeriod) / TICK_INTERVAL * TICK_INTERVAL;
            if (Math.floorMod(server.getTickCount(), jokePeriod) == jokeOffset) {
                tellJoke(player, allay);
            }
        }
    }

    /**
     * Teleports when the allay is in another level or beyond 48 blocks; between 6 and 48 blocks it
     * paths toward the player at speed 1.15; within 6 blocks nothing happens. Squared distances
     * avoid a square root.
     */
    private static void follow(ServerPlayer player, Allay allay) {
        if (allay.level() != player.level() || allay.distanceToSqr(player) > 48.0 * 48.0) {
            teleportNear(player, allay);
            return;
        }
        if (allay.distanceToSqr(player) > 6.0 * 6.0) {
            allay.getNavigation().moveTo(player, 1.15D);
        }
    }

    /**
     * Acts only when the allay is in the same level within 32 blocks, the cooldown has passed, and
     * the player has at most 6 health or is burning. Amplifier 1 gives Regeneration II for 100
     * ticks, 5 seconds; fire is put out and fire resistance lasts 8 seconds.
     */
    private static void rescueIfNeeded(ServerPlayer player, Allay allay, long now) {
        if (allay.level() != player.level() || allay.distanceToSqr(player) > 32.0 * 32.0) return;
        long readyAt = rescueReadyAt.getOrDefault(player.getUUID(), 0L);
        if (now < readyAt) return;
        if (player.getHealth() > 6.0F && !player.isOnFire()) return;
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1));
        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 100, 0));
        if (player.isOnFire()) {
            player.setRemainingFireTicks(0);
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 160, 0));
        }
        rescueReadyAt.put(player.getUUID(), now + RESCUE_COOLDOWN);
        particles(player.level(), player, ParticleTypes.HAPPY_VILLAGER, 14);
        player.sendSystemMessage(jeni("Acil durum çantası açıldı! Küçük bir toparlanma desteği gönderiyorum."));
    }

    /**
     * Because tick calls this only every 20 ticks, a dance can stop up to about a second after its
     * stored end.
     */
    private static void updateDance(Allay allay, long now) {
        Long until = danceUntil.get(allay.getUUID());
        if (until != null && now >= until) {
            allay.setDancing(false);
            danceUntil.remove(allay.getUUID());
        }
    }

    private static void startDance(ServerPlayer player, Allay allay, String line) {
        allay.setDancing(true);
        // A new dance overwrites any earlier end time, so each treat restarts the 160-tick window.
        danceUntil.put(allay.getUUID(), player.level().getGameTime() + 160);
        particles((ServerLevel) allay.level(), allay, ParticleTypes.NOTE, 12);
        player.sendSystemMessage(jeni(line));
    }

    private static void tellJoke(ServerPlayer player, Allay allay) {
        String joke = JOKES.get(ThreadLocalRandom.current().nextInt(JOKES.size()));
        particles((ServerLevel) allay.level(), allay, ParticleTypes.NOTE, 4);
        player.sendSystemMessage(jeni(joke));
    }

    private static ItemStack randomGift() {
        // nextInt(6) yields 0 to 5 and 5 falls to default, so each of the six gifts is equally
        // likely.
        return switch (ThreadLocalRandom.current().nextInt(6)) {
            case 0 -> new ItemStack(Items.COOKIE, 3);
            case 1 -> new ItemStack(Items.BREAD, 2);
            case 2 -> new ItemStack(Items.TORCH, 8);
            case 3 -> new ItemStack(Items.SNOWBALL, 8);
            case 4 -> new ItemStack(Items.AMETHYST_SHARD, 2);
            default -> new ItemStack(Items.DANDELION, 1);
        };
    }

    private static Allay requireCompanion(ServerPlayer player) {
        Allay allay = findFor(player);
        if (allay == null) {
            player.sendSystemMessage(error("Önce /jenny summon ile Jenny'yi çağır."));
        }
        return allay;
    }

    /**
     * Tries the cached UUID first and drops the entry if that entity is gone or no longer carries
     * this owner's tags. It then scans every entity in every level and caches the first owned
     * allay, so with duplicates scan order decides. Players without a companion pay this full scan
     * on each call, including every tick cycle.
     */
    private static Allay findFor(ServerPlayer player) {
        UUID owner = player.getUUID();
        UUID knownCompanion = companionByOwner.get(owner);
        if (knownCompanion != null) {
            Entity entity = player.level().getEntityInAnyDimension(knownCompanion);
            if (entity instanceof Allay allay && isOwnedBy(allay, owner)) return allay;
            companionByOwner.remove(owner);
        }
        for (ServerLevel level : player.level().getServer().getAllLevels()) {
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof Allay allay && isOwnedBy(allay, owner)) {
                    companionByOwner.put(owner, allay.getUUID());
                    return allay;
                }
            }
        }
        return null;
    }

    private static boolean isCompanion(Allay allay) {
        return allay.entityTags().contains(COMPANION_TAG);
    }

    private static boolean isOwnedBy(Allay allay, UUID owner) {
        return isCompanion(allay) && allay.entityTags().contains(ownerTag(owner));
    }

    private static String ownerTag(UUID owner) {
        return OWNER_PREFIX + owner;
    }

    /**
     * Moves the allay into the player's level, 1.5 blocks off on x and z and 1 above, with the
     * player's yaw and zero pitch.
     */
    private static void teleportNear(ServerPlayer player, Allay allay) {
        allay.teleportTo(
                player.level(),
                player.getX() + 1.5,
                player.getY() + 1.0,
                player.getZ() + 1.5,
                Set.of(),
                player.getYRot(),
                0.0F,
                true
        );
        particles(player.level(), allay, ParticleTypes.END_ROD, 10);
    }

    /**
     * Particles appear 0.7 above the entity's feet with spread 0.35, 0.45, 0.35 and speed 0.02.
     */
    private static void particles(ServerLevel level, Entity entity, ParticleOptions particle, int count) {
        level.sendParticles(particle,
                entity.getX(),
                entity.getY() + 0.7,
                entity.getZ(),
                count,
                0.35,
                0.45,
                0.35,
                0.02);
    }

    private static Component title(String text) {
        return Component.literal("✦ " + text + " ✦").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD);
    }

    private static Component jeni(String text) {
        return Component.literal("Jenny: ").withStyle(ChatFormatting.LIGHT_PURPLE)
                .append(Component.literal(text).withStyle(ChatFormatting.WHITE));
    }

    private static Component info(String text) {
        return Component.literal(text).withStyle(ChatFormatting.AQUA);
    }

    private static Component error(String text) {
        return Component.literal(text).withStyle(ChatFormatting.RED);
    }
}
