// Stand-in for Brigadier's dispatcher: walks the registered command trees word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            // 字面词优先，否则取第一个类型参数
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> n : nodes) {
                // Only the first argument node is tried; Brigadier tries each sibling, so here one
                // refusal fails the command.
                if (n.type == null ? n.name.equals(word) : next == null) next = n;
            }
            if (next == null) throw new CommandSyntaxException("Unknown command at: " + word);
            if (next.type != null) arguments.put(next.name, next.type.parse(word));
            node = next;
            nodes = next.children;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
