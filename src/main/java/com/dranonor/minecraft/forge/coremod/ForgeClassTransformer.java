/*
 * Base for launchwrapper class transformers that rewrite calls inside one method of one class.
 * transform checks the incoming class names against getTargetClassName and passes matching bytes
 * to transformClass. transformClass parses them into an ASM ClassNode, finds each method matching
 * getTargetMethodSignature and walks its instructions. Every MethodInsnNode goes to the subclass's
 * transformInstructNode, which edits the method in place and reports whether it changed anything.
 * The class is rebuilt into new bytes only when some call reports a change; otherwise the input
 * array is returned as it came.
 */
package com.dranonor.minecraft.forge.coremod;

import com.dranonor.common.Args;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public abstract class ForgeClassTransformer
    implements IClassTransformer
{
    //region ClassNames

    public enum ClassNames
    {
        /**
         * RENDER_ITEM is in dotted form because class names are compared with the names given to
         * transform. The other two use slash-separated internal form, the form Descriptor needs
         * when it builds descriptor strings.
         */
        RENDER_ITEM ("net.minecraft.client.renderer.RenderItem", "bvh"),
        ITEM_STACK ("net/minecraft/item/ItemStack", "afj"),
        IBAKED_MODEL ("net/minecraft/client/renderer/block/model/IBakedModel", "cbh");


        public final Name name;


        ClassNames (final String normal, final String obfuscated)
        {
            name = new Name(normal, obfuscated);
        }
    }

    //endregion


    //region Nested

    public static class Hook
    {
        public final String classInternalName;
        public final String methodName;

        public Hook (final String classInternalName, final String methodName)
        {
            this.classInternalName = classInternalName;
            this.methodName = methodName;
        }
    }


    public static class Name
    {
        public final String normal;
        public final String obfuscated;

        public Name (final String normal, final String obfuscated)
        {
            this.normal = normal;
            this.obfuscated = obfuscated;
        }

        /**
         * True when the string exactly equals either stored name; case matters, and a null
         * argument gives false because String.equals(null) is false.
         */
        public boolean complyWith (final String string)
        {
            return normal.equals(string) || obfuscated.equals(string);
        }

        @Override
        public String toString ()
        {
            return Name.class.getSimpleName() + Args.group(Args.get("normal", normal), Args.get("obfuscated", obfuscated));
        }
    }


    public static class MethodName
        extends Name
    {
        public final String srg;

        public MethodName (final String normal, final String obfuscated, final String srg)
        {
            super(normal, obfuscated);
            this.srg = srg;
        }

        @Override
        public boolean complyWith (final String string)
        {
            // A method name is accepted under any of three spellings: either inherited name or
            // srg.
            return super.complyWith(string) || srg.equals(string);
        }

        @Override
        public String toString ()
        {
            return MethodName.class.getSimpleName() + Args.group(Args.get("srg", srg)) + Args.extend(super.toString());
        }
    }


    public static class Descriptor
    {
        private static final String STARTS_WITH = "L";
        private static final String ENDS_WITH = ";";

        private final List<Name> names = new ArrayList<>();


        public Descriptor (final Name ... names)
        {
            // The varargs are copied into the list, so later changes to a caller's array do not
            // reach it; with no names the descriptor is ()V.
            this.names.addAll(Arrays.asList(names));
        }

        public boolean complyWith (final String string)
        {
            // Only a single-variant descriptor matches: a string that uses the first spelling for
            // one parameter and the second for another equals neither built string.
            return toString(false).equals(string) || toString(true).equals(string);
        }

        /**
         * Every parameter is written as an object type and the return is always void. For example,
         * with ITEM_STACK and IBAKED_MODEL, toString(false) gives
         * (Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/renderer/block/model/IBakedModel;)V.
         */
        public String toString (final boolean obfuscated)
        {
            final StringBuilder result = new StringBuilder("(");
            for (final Name name: names)
                result.append(STARTS_WITH).append(obfuscated ? name.obfuscated : name.normal).append(ENDS_WITH);
            result.append(")V");
            return result.toString();
        }

        @Override
        public String toString ()
        {
            return Descriptor.class.getSimpleName() + Args.group(Args.get("normal", toString(false)), Args.get("obfuscated", toString(true)));
        }
    }


    public static class MethodSignature
    {
        public final MethodName name;
        public final Descriptor descriptor;

        public MethodSignature (final MethodName name, final Descriptor descriptor)
        {
            this.name = name;
            this.descriptor = descriptor;
        }

        public boolean complyWith (final MethodNode methodNode)
        {
            // The name and the descriptor are checked separately, so a method can match with its
            // name in one spelling and its descriptor in the other.
            return name.complyWith(methodNode.name) && descriptor.complyWith(methodNode.desc);
        }

        @Override
        public String toString ()
        {
            return MethodSignature.class.getSimpleName() + Args.group(name, descriptor);
        }
    }


    //endregion


    private void logInfo (final String msg, final Object ... params)
    {
        // The logger is named after the concrete subclass, so each transformer's messages appear
        // under its own name.
        final String loggerName = getClass().getSimpleName();
        LogManager.getLogger(loggerName).info(msg, params);
    }


    public ClassNode getClassNode (final byte[] basicClass)
    {
        final ClassReader reader = new ClassReader(basicClass);
        final ClassNode node = new ClassNode();
        // Flags of 0 read the class whole, keeping code, debug info and frames.
        reader.accept(node, 0);
        return node;
    }


    public byte[] getByteCode (final ClassNode classNode)
    {
        // COMPUTE_FRAMES makes ASM recompute stack map frames along with max stack and locals,
        // which edited instructions would otherwise leave stale.
        final ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        return writer.toByteArray();
    }


    protected abstract Name getTargetClassName ();

    protected abstract MethodSignature getTargetMethodSignature ();

    /**
     * Called for each method call instruction in a matched method. The implementation may edit
     * methodNode or the instruction and must return true only when it changed something, since
     * that flag decides whether the class is rebuilt.
     */
    protected abstract boolean transformInstructNode (MethodNode methodNode, MethodInsnNode instructNode);


    private byte[] transformClass (final byte[] classByteCode)
    {
        logInfo("Transforming class: {}", getTargetClassName());
        final ClassNode classNode = getClassNode(classByteCode);
        boolean classTransformed = false;
        // All matching methods are processed, not just the first, and a change in any one of them
        // is enough to rebuild the class.
        for (final MethodNode methodNode: classNode.methods)
        {
            if (getTargetMethodSignature().complyWith(methodNode))
            {
                final boolean methodTransformed = transformMethod(methodNode);
                if (methodTransformed) classTransformed = true;
            }
        }
        logInfo("Class transformation result: {}", classTransformed);
        // When nothing changed, the untouched input is returned and no ClassWriter pass happens.
        return classTransformed ? getByteCode(classNode) : classByteCode;
    }


    private boolean transformMethod (final MethodNode methodNode)
    {
        logInfo("\ttransforming method: {}", getTargetMethodSignature());
        final Iterator<AbstractInsnNode> iterator = methodNode.instructions.iterator();
        boolean methodTransformed = false;

        while (iterator.hasNext())
        {
            final AbstractInsnNode node = iterator.next();

            // Only MethodInsnNode instances reach the subclass; field accesses, jumps and all
            // other instructions are passed over.
            if (node instanceof MethodInsnNode)
            {
                final MethodInsnNode instructNode = (MethodInsnNode)node;
                final boolean nodeTransformed = transformInstructNode(methodNode, instructNode);
                if (nodeTransformed)
                {
                    methodTransformed = true;
                    // The instruction is read after the subclass returns, so the log shows its
                    // owner, name and descriptor as edited.
                    logInfo("\t\tnode transformed: {}", MethodInsnNode.class.getSimpleName()
                        + Args.group(
                        Args.get("opcode", instructNode.getOpcode()),
                        Args.get("owner", instructNode.owner),
                        Args.get("name", instructNode.name),
                        Args.get("description", instructNode.desc))
                    );
                }
            }
        }

        logInfo("\tmethod transformation result: {}", methodTransformed);
        return methodTransformed;
    }


    @Override
    public byte[] transform (final String name, final String transformedName, final byte[] classByteCode)
    {
        // A match on either launcher-supplied name is enough; when neither matches, the bytes pass
        // through unchanged, so other classes are never parsed.
        return !getTargetClassName().complyWith(transformedName)
            && !getTargetClassName().complyWith(name)
            ? classByteCode
            : transformClass(classByteCode);
    }
}
