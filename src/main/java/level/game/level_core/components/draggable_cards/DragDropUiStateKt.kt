package level.game.level_core.components.draggable_cards
