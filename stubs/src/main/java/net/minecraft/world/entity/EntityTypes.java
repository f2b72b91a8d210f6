// Stand-in for Minecraft 26.1: the vanilla entity types the mod and its jobs use.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.*;

public class EntityTypes {
    public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC).sized(0.6F, 1.8F));
    /**
     * Zombies and shulkers are bare LivingEntity instances here, with none of the game's mob
     * behaviour or AI.
     */
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie", EntityType.Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<LivingEntity> SHULKER = register("shulker", EntityType.Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER).sized(1.0F, 1.0F));
    public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", EntityType.Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F));
    public static final EntityType<Arrow> ARROW = register("arrow", EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<ShulkerBullet> SHULKER_BULLET = register("shulker_bullet", EntityType.Builder.<ShulkerBullet>of(ShulkerBullet::new, MobCategory.MISC).sized(0.3125F, 0.3125F));
    public static final EntityType<ThrownSplashPotion> SPLASH_POTION = register("splash_potion", EntityType.Builder.<ThrownSplashPotion>of(ThrownSplashPotion::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<ThrownLingeringPotion> LINGERING_POTION = register("lingering_potion", EntityType.Builder.<ThrownLingeringPotion>of(ThrownLingeringPotion::new, MobCategory.MISC).sized(0.25F, 0.25F));

    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }
}
