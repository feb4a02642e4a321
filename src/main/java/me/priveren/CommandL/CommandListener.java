package me.priveren.CommandL;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {
	private commandL plugin;

	public CommandListener(commandL plugin) {
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
		// Handlers at lower priorities run earlier, so a command another plugin has already
		// cancelled skips every list here and gets no message from this plugin.
		if (event.isCancelled()) {
			return;
		}
		Player player = event.getPlayer();

		// The first element keeps its leading slash, e.g. "/tp a b" gives ["/tp", "a", "b"], so
		// list entries are compared with "/" added in front.
		String[] message = event.getMessage().split(" ");
		//Getting all of the lists for all the configurations of the commands
		List<String> userCB = plugin.getConfig().getStringList("User_Blocked_Commands");
		// The config is read again on every command, so edits that reach the loaded config apply
		// without a restart.
		List<String> userCBE = plugin.getConfig().getStringList("User_Blocked_Exact_Command");
		List<String> opCB = plugin.getConfig().getStringList("Op_Blocked_Commands");
		List<String> opCBE = plugin.getConfig().getStringList("Op_Blocked_Exact_Command");
		List<String> per1 = plugin.getConfig().getStringList("Permission_1_Block");
		List<String> per2 = plugin.getConfig().getStringList("Permission_2_Block");
		List<String> per3 = plugin.getConfig().getStringList("Permission_3_Block");
		List<String> per4 = plugin.getConfig().getStringList("Permission_4_Block");
		List<String> per5 = plugin.getConfig().getStringList("Permission_5_Block");
		List<String> Eper1 = plugin.getConfig().getStringList("Permission_1_ExactBlock");
		List<String> Eper2 = plugin.getConfig().getStringList("Permission_2_ExactBlock");
		List<String> Eper3 = plugin.getConfig().getStringList("Permission_3_ExactBlock");
		List<String> Eper4 = plugin.getConfig().getStringList("Permission_4_ExactBlock");
		List<String> Eper5 = plugin.getConfig().getStringList("Permission_5_ExactBlock");
		List<String> PlayerBlock = plugin.getConfig().getStringList("Player_Block");
		List<String> EPlayerBlock = plugin.getConfig().getStringList("Exact_Player_Block");
		//Checking for player specific block
		for(String Loop : PlayerBlock){
			// An entry is "name.command", e.g. "Steve.home" blocks "/home" for Steve. An entry
			// without a dot has no command and is skipped. With extra dots, only the
			// second part is used: "Steve.tp.x" blocks "/tp".
			String[] split_Loop = Loop.split("\\.");//[0] is the name, [1] is the command
			if(split_Loop.length > 1 && player.getName().equalsIgnoreCase(split_Loop[0])){
				if (message[0].equalsIgnoreCase("/" + split_Loop[1])) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					// Nothing ever sets the event back to uncancelled. Every matching entry sends
					// its own message, so one command can print the notice several times.
					event.setCancelled(true);
				}
			}
		}
		
		for(String Loop : EPlayerBlock){
			String[] split_Loop = Loop.split("\\.");//[0] is the name, [1] is the command
			if(split_Loop.length > 1 && player.getName().equalsIgnoreCase(split_Loop[0])){
				// Exact entries must equal the whole message ignoring case, arguments included, so
				// "/tp a" does not block "/tp a b".
				if (event.getMessage().equalsIgnoreCase("/" + split_Loop[1])) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		
		
		
		//Checking the permission based blocks
		if(player.hasPermission("cb.Block1")){//Checking for main block, only the first word is compared
			// The five permission tiers are checked independently, so a player holding several of
			// them gets the union of their lists, on top of the op or user lists below.
			for(String Loop : per1){
				if (message[0].equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
			}
			}
			for(String Loop : Eper1){//Checking for exact block, the whole message must match
				if (event.getMessage().equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		
		
		if(player.hasPermission("cb.Block2")){
			for(String Loop : per2){
				if (message[0].equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
		}
			}
			for(String Loop : Eper2){//Checking for exact block, the whole message must match
				if (event.getMessage().equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		
		
		if(player.hasPermission("cb.Block3")){
			for(String Loop : per3){
				if (message[0].equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
			}
			}
			for(String Loop : Eper3){//Checking for exact block, the whole message must match
				if (event.getMessage().equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		
		
		if(player.hasPermission("cb.Block4")){
			for(String Loop : per4){
				if (message[0].equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
		}
			}
			for(String Loop : Eper4){//Checking for exact block, the whole message must match
				if (event.getMessage().equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		
		
		if(player.hasPermission("cb.Block5")){
			for(String Loop : per5){
				if (message[0].equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
			}
			}
			for(String Loop : Eper5){//Checking for exact block, the whole message must match
				if (event.getMessage().equalsIgnoreCase("/" + Loop)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		
		//Main block system code
		
		if(player.isOp()){
			// Ops are checked only against the op lists and everyone else only against the user
			// lists. The two checks are exclusive, so the user lists never apply to ops.
			for(String OCB : opCB){
				if(message[0].equalsIgnoreCase("/" + OCB)){
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
			for(String OCBE : opCBE){
				if (event.getMessage().equalsIgnoreCase("/" + OCBE)) {
					player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
					event.setCancelled(true);
				}
			}
		}
		if(!player.isOp()){
		for(String UCB : userCB){
			if(message[0].equalsIgnoreCase("/" + UCB)){
				player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
				event.setCancelled(true);	
			}
		}
		for(String UCBE : userCBE){
			if (event.getMessage().equalsIgnoreCase("/" + UCBE)) {
				player.sendMessage(ChatColor.RED + "Sorry this command has been disabled.");
				event.setCancelled(true);
			}
		}
		}
	}

}
